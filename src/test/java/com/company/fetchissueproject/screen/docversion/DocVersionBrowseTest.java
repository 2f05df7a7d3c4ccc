/*
 * Drives the version browser over documents seeded through the document editor, checking the order
 * of its rows and that a selected row's events can be reached. openBrowser evicts the shared cache
 * before creating the screen. Rows of other tests' documents are removed by code prefix before
 * comparing.
 */
package com.company.fetchissueproject.screen.docversion;

import static com.company.fetchissueproject.screen.document.DocumentEditTest.createDocument;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.fetchissueproject.core.LifeCycleEventType;
import com.company.fetchissueproject.entity.DocVersion;
import com.company.fetchissueproject.entity.Document;

import io.jmix.ui.Screens;
import io.jmix.ui.component.Table;

import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class DocVersionBrowseTest {

    @Autowired
    Screens screens;
    @Autowired
    EntityManagerFactory entityManagerFactory;

    Table<DocVersion> openBrowser() {
        // the browser's instances then load their references from the database
        entityManagerFactory.getCache().evictAll();
        DocVersionBrowse browse = screens.create(DocVersionBrowse.class);
        browse.show();
        return browse.getComponent("docVersionsTable");
    }

    @Test
    void listsEveryVersionByDocumentCodeThenVersionId() {
        // Created in the order 2, 3, 1, so insertion order alone cannot produce the expected order
        // by code.
        createDocument(screens, "BRW-2", "Second");
        createDocument(screens, "BRW-3", "Third");
        createDocument(screens, "BRW-1", "First");
        // a later version whose id sorts before A, stored after it in both insertion and key order
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        entityManager.getTransaction().begin();
        DocVersion docVersion = new DocVersion();
        // The largest possible UUID puts this version after every other key. Its dovId "0" sorts
        // before "A", so only sorting by version id places it first within BRW-2.
        docVersion.setId(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff"));
        docVersion.setDovId("0");
        docVersion.setDovCreationDate(LocalDateTime.now());
        docVersion.setDovLastChangeDate(LocalDateTime.now());
        // Looked up in this entity manager so the version refers to a managed document;
        // getSingleResult fails if BRW-2 was stored zero or several times.
        docVersion.setDovDoc(entityManager.createQuery(
                "select d from FIP_Document d where d.docCode = :code", Document.class)
                .setParameter("code", "BRW-2").getSingleResult());
        entityManager.persist(docVersion);
        entityManager.getTransaction().commit();
        entityManager.close();

        List<String> rows = openBrowser().getItems().stream()
                .map(row -> row.getDovDoc().getDocCode() + "/" + row.getDovId())
                .filter(row -> row.startsWith("BRW-"))
                .collect(Collectors.toList());

        // Sorted by document code, then by version id within a document: BRW-2/0 comes before
        // BRW-2/A.
        assertEquals(List.of("BRW-1/A", "BRW-2/0", "BRW-2/A", "BRW-3/A"), rows);
    }

    @Test
    void selectingARowReachesTheEventsOfTheLoadedVersion() {
        createDocument(screens, "SEL-1", "Selected");
        Table<DocVersion> table = openBrowser();
        // orElseThrow fails the test if the editor stored no version for SEL-1.
        DocVersion row = table.getItems().stream()
                .filter(docVersion -> docVersion.getDovDoc().getDocCode().equals("SEL-1"))
                .findFirst().orElseThrow();

        table.setSelected(row);

        // The editor's commit gives a new version one CREATE event, so it must be the first entry
        // here.
        assertEquals(LifeCycleEventType.LCE_CREATE, row.getDovLces().get(0).getLceType());
    }
}
