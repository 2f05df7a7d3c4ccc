/*
 * A Jmix lookup screen listing DocVersion entities through a custom load delegate that reaches
 * versions via their owning documents. Selecting a single row reads that version's life cycle
 * events collection.
 */
package com.company.fetchissueproject.screen.docversion;

import com.company.fetchissueproject.entity.DocVersion;

import io.jmix.core.DataManager;
import io.jmix.core.LoadContext;
import io.jmix.ui.component.Table;
import io.jmix.ui.screen.Install;
import io.jmix.ui.screen.LookupComponent;
import io.jmix.ui.screen.StandardLookup;
import io.jmix.ui.screen.Subscribe;
import io.jmix.ui.screen.Target;
import io.jmix.ui.screen.UiController;
import io.jmix.ui.screen.UiDescriptor;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@UiController("FIP_DocVersion.browse")
@UiDescriptor("doc-version-browse.xml")
@LookupComponent("docVersionsTable")
public class DocVersionBrowse extends StandardLookup<DocVersion> {

    @Autowired
    protected DataManager dataManager;
    @Autowired
    private Table<DocVersion> docVersionsTable;

    @Install(to = "docVersionsDl", target = Target.DATA_LOADER)
    private List<DocVersion> docVersionsDlLoadDelegate(final LoadContext<DocVersion> loadContext) {
        // The inner join means a version is listed only when some document's docDovs collection
        // contains it.
        String queryStr = "select dov from FIP_Document doc " +
                " join doc.docDovs dov ";
        // For example, versions of a document with code "A2" come before those of "B1", and within
        // one document version "A" comes before "B".
        String orderByStr = " order by doc.docCode, dov.dovId ";
        String fullQueryStr = queryStr + orderByStr;
        return dataManager.
                load(DocVersion.class).
                query(fullQueryStr).
                list();
    }

    @Subscribe("docVersionsTable")
    public void onDocVersionsTableSelection(final Table.SelectionEvent<DocVersion> event) {
        // This is null when no row is selected, and the guard below skips that case.
        DocVersion docVersion = docVersionsTable.getSingleSelected();
        if (docVersion != null) {
            // access the life cycle events of the selected version
            docVersion.getDovLces();
        }
    }

}
