/*
 * Checks with plain JPA, without any screen, that persisting only a document cascades to its
 * versions and their life-cycle events, and that a reload returns both lists in the mapping's
 * order. The two helpers build the graph in memory, setting each child's back reference and adding
 * it to the parent's list. The test commits, evicts the shared cache, reads the document in a new
 * entity manager and closes that manager before asserting on the loaded instance.
 */
package com.company.fetchissueproject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.fetchissueproject.core.LifeCycleEventType;
import com.company.fetchissueproject.entity.DocVersion;
import com.company.fetchissueproject.entity.Document;
import com.company.fetchissueproject.entity.LifeCycleEvent;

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
class FetchissueprojectApplicationTest {

    @Autowired
    EntityManagerFactory entityManagerFactory;

    /**
     * The caller supplies the UUID, so the test fixes the key order of the rows; both dates are
     * set to now.
     */
    DocVersion addVersion(Document document, String dovId, String id) {
        DocVersion docVersion = new DocVersion();
        docVersion.setId(UUID.fromString(id));
        docVersion.setDovId(dovId);
        docVersion.setDovCreationDate(LocalDateTime.now());
        docVersion.setDovLastChangeDate(LocalDateTime.now());
        docVersion.setDovDoc(document);
        // The document's list is the path by which persist(document) reaches this version.
        document.getDocDovs().add(docVersion);
        return docVersion;
    }

    /**
     * As addVersion, one level down: the caller gives the id and the creation date, and the event
     * joins the version's list.
     */
    void addEvent(DocVersion docVersion, LifeCycleEventType type, LocalDateTime date, String id) {
        LifeCycleEvent event = new LifeCycleEvent();
        event.setId(UUID.fromString(id));
        event.setLceType(type);
        event.setLceCreationDate(date);
        event.setLceDov(docVersion);
        docVersion.getDovLces().add(event);
    }

    /**
     * Versions and events are stored out of their order in both insertion and key order, so only
     * the mapping's ordering gives them back in order.
     */
    @Test
    void persistsByCascadeAndReadsBackInOrderOnDetachedInstances() {
        Document document = new Document();
        document.setId(UUID.randomUUID());
        document.setDocCode("START-1");
        document.setDocTitle("Started");
        // B is added first and gets the smaller key (...b1 before ...b2), so neither insertion nor
        // key order yields A before B.
        addVersion(document, "B", "00000000-0000-0000-0000-0000000000b1");
        DocVersion versionA = addVersion(document, "A", "00000000-0000-0000-0000-0000000000b2");
        LocalDateTime now = LocalDateTime.now();
        // RELEASE is added first, with key e1 and today's date; CREATE follows with key e2 and
        // yesterday's date. Only an order other than insertion or key gives CREATE first.
        addEvent(versionA, LifeCycleEventType.LCE_RELEASE, now, "00000000-0000-0000-0000-0000000000e1");
        addEvent(versionA, LifeCycleEventType.LCE_CREATE, now.minusDays(1),
                "00000000-0000-0000-0000-0000000000e2");

        EntityManager entityManager = entityManagerFactory.createEntityManager();
        entityManager.getTransaction().begin();
        // Only the document is persisted; its versions and events must reach the database through
        // cascading.
        entityManager.persist(document);
        entityManager.getTransaction().commit();
        entityManager.close();

        // read from the database, not from EclipseLink's cache
        entityManagerFactory.getCache().evictAll();
        // A fresh entity manager plus the eviction above make find read the rows back from the
        // database.
        entityManager = entityManagerFactory.createEntityManager();
        Document loaded = entityManager.find(Document.class, document.getId());
        // Closed before the lists are read, so the assertions run on a detached instance.
        entityManager.close();

        List<DocVersion> docVersions = loaded.getDocDovs();
        assertEquals(List.of("A", "B"),
                docVersions.stream().map(DocVersion::getDovId).collect(Collectors.toList()));
        assertEquals(List.of(LifeCycleEventType.LCE_CREATE, LifeCycleEventType.LCE_RELEASE),
                docVersions.get(0).getDovLces().stream().map(LifeCycleEvent::getLceType)
                        .collect(Collectors.toList()));
    }
}
