/*
 * Starts the Spring Boot application in-process and drives two of its screen controllers through
 * the Screens bean. It first saves one document per argument pair, then lists every version that
 * the browser loads, with each version's life-cycle events. The context is closed by
 * try-with-resources when main returns or throws. Output goes to standard output: one line per
 * saved document or per violation, then one line per version and an indented line per event.
 */
package com.company.fetchissueproject.example;

import com.company.fetchissueproject.FetchissueprojectApplication;
import com.company.fetchissueproject.entity.DocVersion;
import com.company.fetchissueproject.entity.Document;
import com.company.fetchissueproject.entity.LifeCycleEvent;
import com.company.fetchissueproject.screen.docversion.DocVersionBrowse;
import com.company.fetchissueproject.screen.document.DocumentEdit;

import io.jmix.ui.Screens;
import io.jmix.ui.component.Table;

import java.util.Set;

import javax.validation.ConstraintViolation;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Does what a user does in the browser: creates a document in the editor for each CODE TITLE pair
 * of the command line, then opens the version browser and selects each of its rows.
 */
public class DocumentsExample {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context =
                     SpringApplication.run(FetchissueprojectApplication.class)) {
            Screens screens = context.getBean(Screens.class);
            // Steps two at a time while a full pair remains, so an odd trailing argument is
            // ignored: with 5 arguments, i takes 0 and 2 only, since 4 + 1 < 5 fails. With no
            // arguments, no document is created but the browser still runs.
            for (int i = 0; i + 1 < args.length; i += 2) {
                DocumentEdit editor = screens.create(DocumentEdit.class);
                // setEntityToEdit comes before show(), and getEditedEntity is used only after it,
                // the same order that DocumentEditTest keeps.
                editor.setEntityToEdit(new Document());
                editor.show();
                // an empty field gives null
                editor.getEditedEntity().setDocCode(args[i].isEmpty() ? null : args[i]);
                // An empty title argument becomes null and is reported as a docTitle violation
                // rather than saved, as DocumentEditTest shows for a null title.
                editor.getEditedEntity().setDocTitle(args[i + 1].isEmpty() ? null : args[i + 1]);
                // An empty set means the document was committed; a non-empty one means nothing was
                // stored for this pair.
                Set<ConstraintViolation<Document>> violations = editor.closeWithCommit();
                if (violations.isEmpty()) {
                    System.out.println("Saved document " + args[i]);
                }
                // Runs zero times on success, so each pair prints either the saved line or its
                // violation lines, e.g. "docTitle" and its message.
                for (ConstraintViolation<Document> violation : violations) {
                    System.out.println("Not saved, document " + args[i] + ": "
                            + violation.getPropertyPath() + " " + violation.getMessage());
                }
            }

            // Created after all editors have closed, so its table items include the documents just
            // committed.
            DocVersionBrowse browse = screens.create(DocVersionBrowse.class);
            browse.show();
            // Looked up by the id that the table has in the browser's XML descriptor.
            Table<DocVersion> table = browse.getComponent("docVersionsTable");
            for (DocVersion docVersion : table.getItems()) {
                // Selects each row as a user would, the same step DocVersionBrowseTest takes
                // before reading a row's events.
                table.setSelected(docVersion);
                System.out.println(docVersion.getDovDoc().getDocCode() + "/" + docVersion.getDovId()
                        + ": " + docVersion.getDovDescr());
                for (LifeCycleEvent event : docVersion.getDovLces()) {
                    System.out.println("    " + event.getLceType() + ": " + event.getLceNotes());
                }
            }
        }
    }
}
