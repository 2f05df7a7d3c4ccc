/*
 * Drives the document editor through the Screens bean and checks the outcome with separate JPA
 * queries. createDocument is public and static so that DocVersionBrowseTest can seed rows with it;
 * it returns the commit's violations. documentsWithCode evicts the shared cache first, so each
 * check sees stored rows. Each test uses its own document code, so its queries find only its own
 * rows when other tests' documents are present.
 */
package com.company.fetchissueproject.screen.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.fetchissueproject.core.LifeCycleEventType;
import com.company.fetchissueproject.entity.DocVersion;
import com.company.fetchissueproject.entity.Document;
import com.company.fetchissueproject.entity.LifeCycleEvent;

import io.jmix.ui.Screens;

import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.validation.ConstraintViolation;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
public class DocumentEditTest {

    @Autowired
    Screens screens;
    @Autowired
    EntityManagerFactory entityManagerFactory;

    /**
     * Opens the editor on a new document, enters the two fields and closes it with commit.
     */
    public static Set<ConstraintViolation<Document>> createDocument(Screens screens, String code,
                                                                   String title) {
        // Order matters: create, set the entity, show, edit through getEditedEntity, then commit.
        DocumentEdit editor = screens.create(DocumentEdit.class);
        editor.setEntityToEdit(new Document());
        editor.show();
        // Null values pass through as given; closeWithCommit reports them as violations rather
        // than throwing, as the empty-title test shows.
        editor.getEditedEntity().setDocCode(code);
        editor.getEditedEntity().setDocTitle(title);
        return editor.closeWithCommit();
    }

    List<Document> documentsWithCode(String code) {
        // read from the database, not from EclipseLink's cache
        entityManagerFactory.getCache().evictAll();
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        try {
            // FIP_Document is the JPQL entity name; an unknown code gives an empty list.
            return entityManager.createQuery("select d from FIP_Document d where d.docCode = :code",
                    Document.class).setParameter("code", code).getResultList();
        } finally {
            // Closed in finally, so a failing query still releases the manager; the returned
            // instances are detached.
            entityManager.close();
        }
    }

    @Test
    void commitsTheDocumentWithVersionAAndItsCreateEvent() {
        // Only code and title are entered, so version A with its description and the single CREATE
        // event with its notes are added by the editor's commit.
        assertTrue(createDocument(screens, "EDIT-1", "Edited document").isEmpty());

        List<Document> documents = documentsWithCode("EDIT-1");
        assertEquals(1, documents.size());
        assertEquals("Edited document", documents.get(0).getDocTitle());
        List<DocVersion> docVersions = documents.get(0).getDocDovs();
        assertEquals(1, docVersions.size());
        DocVersion docVersion = docVersions.get(0);
        assertEquals("A", docVersion.getDovId());
        assertEquals("This is version A", docVersion.getDovDescr());
        assertNotNull(docVersion.getDovCreationDate());
        assertNotNull(docVersion.getDovLastChangeDate());
        assertEquals(1, docVersion.getDovLces().size());
        LifeCycleEvent event = docVersion.getDovLces().get(0);
        assertEquals(LifeCycleEventType.LCE_CREATE, event.getLceType());
        assertEquals("Notes content", event.getLceNotes());
    }

    @Test
    void savingAnExistingDocumentAgainAddsNoVersion() {
        // Its violations are not checked here; get(0) below fails if this save stored nothing.
        createDocument(screens, "EDIT-3", "Edited document");

        DocumentEdit editor = screens.create(DocumentEdit.class);
        // Edits a document loaded from the database rather than a new one, and the later count of
        // 1 shows no second version is added.
        editor.setEntityToEdit(documentsWithCode("EDIT-3").get(0));
        editor.show();
        editor.getEditedEntity().setDocTitle("Edited again");
        assertTrue(editor.closeWithCommit().isEmpty());

        List<Document> documents = documentsWithCode("EDIT-3");
        assertEquals("Edited again", documents.get(0).getDocTitle());
        assertEquals(1, documents.get(0).getDocDovs().size());
    }

    @Test
    void anEmptyTitleCommitsNothingAndReportsTheViolation() {
        // A null title gives exactly one violation, on docTitle, and no row with code EDIT-2.
        Set<ConstraintViolation<Document>> violations = createDocument(screens, "EDIT-2", null);

        assertEquals(1, violations.size());
        assertEquals("docTitle", violations.iterator().next().getPropertyPath().toString());
        assertTrue(documentsWithCode("EDIT-2").isEmpty());
    }
}
