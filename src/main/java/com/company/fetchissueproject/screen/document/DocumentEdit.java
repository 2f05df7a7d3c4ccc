/*
 * A Jmix editor screen for Document that, just before changes are committed, gives a newly created
 * document its first DocVersion with id "A" and a creation LifeCycleEvent for that version. Both
 * new entities are made through the screen's DataContext and linked to their parents, so they are
 * saved in the same commit as the document.
 */
package com.company.fetchissueproject.screen.document;

import com.company.fetchissueproject.core.LifeCycleEventType;
import com.company.fetchissueproject.entity.DocVersion;
import com.company.fetchissueproject.entity.Document;
import com.company.fetchissueproject.entity.LifeCycleEvent;

import io.jmix.core.EntityStates;
import io.jmix.ui.model.DataContext;
import io.jmix.ui.screen.EditedEntityContainer;
import io.jmix.ui.screen.StandardEditor;
import io.jmix.ui.screen.Subscribe;
import io.jmix.ui.screen.UiController;
import io.jmix.ui.screen.UiDescriptor;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;

@UiController("FIP_Document.edit")
@UiDescriptor("document-edit.xml")
@EditedEntityContainer("documentDc")
public class DocumentEdit extends StandardEditor<Document> {

    @Autowired
    DataContext dataContext;
    @Autowired
    EntityStates entityStates;

    @Subscribe
    public void onBeforeCommitChanges(final BeforeCommitChangesEvent event) {
        Document document = getEditedEntity();
        // only a new document gets its first version
        if (!entityStates.isNew(document)) {
            return;
        }
        // create the first version of the document
        DocVersion docVersion = dataContext.create(DocVersion.class);
        // The link is set from both sides so that the document's collection and the version's
        // back-reference agree before the commit.
        document.getDocDovs().add(docVersion);
        docVersion.setDovDoc(document);
        docVersion.setDovId("A");
        docVersion.setDovDescr("This is version A");
        docVersion.setDovCreationDate(LocalDateTime.now());
        docVersion.setDovLastChangeDate(LocalDateTime.now());
        // record the creation event for that version
        LifeCycleEvent lifeCycleEvent = dataContext.create(LifeCycleEvent.class);
        lifeCycleEvent.setLceCreationDate(LocalDateTime.now());
        lifeCycleEvent.setLceNotes("Notes content");
        lifeCycleEvent.setLceType(LifeCycleEventType.LCE_CREATE);
        lifeCycleEvent.setLceDov(docVersion);
        docVersion.getDovLces().add(lifeCycleEvent);
    }

}
