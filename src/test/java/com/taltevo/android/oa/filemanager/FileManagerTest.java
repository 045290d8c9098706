/*
 * Runs the file manager screens under Robolectric against a StandInServer. One test loads the
 * catalogs, opens the first one and then a folder inside it, checking the ids each
 * listFileContents request carries. The other hosts FileManagerViewerFragment in FragmentLaunch
 * and reports a finished download while the screen is stopped. Sign-in runs before each test and
 * sign-off after it.
 */
package com.taltevo.android.oa.filemanager;

import static com.taltevo.android.oa.OATestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.OATestSupport;
import com.taltevo.android.oa.filemanager.activity.FileManagerMainActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerNotDownloadAndCanOpenFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerOpenFileFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The file manager: the company's catalogs, a catalog's folders and files, a folder opened. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private final StandInServer server = new StandInServer(null);

    @Before
    public void setUp() throws Exception {
        OATestSupport.signIn(server);
    }

    @After
    public void tearDown() {
        OATestSupport.signOff(server);
    }

    @Test
    public void aCatalogAndThenAFolderInItAreOpened() throws Exception {
        // Catalog ids 11 and 12; the first row is expected to be id 11, as the catalogId check
        // after the click shows.
        server.respond("/fileManagement/listAvailableFileCatalogs", "{\"catalogs\":[{\"id\":11,\"name\":\"Contracts\"},"
                + "{\"id\":12,\"name\":\"Manuals\"}]}");
        // Catalog 11 holds one folder (110) and one file (111); the same answer also serves the
        // folder opened later.
        server.respond("/fileManagement/listFileContents", "{\"folders\":[{\"id\":110,\"catalogId\":11,\"name\":\"2026\",\"contentType\":\"folder\",\"createTime\":1780000000000}],"
                + "\"files\":[{\"id\":111,\"catalogId\":11,\"name\":\"Lease.pdf\",\"contentType\":\"file\",\"contentSuffix\":\"pdf\",\"size\":2048,\"createTime\":1780000000000}]}");
        FileManagerMainActivity activity = Robolectric.buildActivity(FileManagerMainActivity.class,
                OATestSupport.startedBy(caller -> FileManagerMainActivity.actionActivity(caller, new Bundle()))).setup().get();
        RecyclerView catalogs = activity.findViewById(R.id.rv_filemanager_catalogs);
        assertTrue(waitFor(() -> catalogs.getAdapter().getItemCount() >= 2));
        assertEquals(String.valueOf(OATestSupport.ORG_ID),
                server.lastRequest("/fileManagement/listAvailableFileCatalogs").params.get("ownerId"));

        OATestSupport.clickRow(catalogs, 0);
        // The contents list appears only after the click, so the wait also checks that the view
        // exists; 4 rows are awaited for one folder and one file, leaving room for section
        // headers.
        assertTrue(waitFor(() -> server.lastRequest("/fileManagement/listFileContents") != null
                && activity.findViewById(R.id.rv_filemanager_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_filemanager_list)).getAdapter().getItemCount() >= 4));
        assertEquals("11", server.lastRequest("/fileManagement/listFileContents").params.get("catalogId"));

        // a folder row: the section header of folders comes first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The list is looked up again after the looper has run rather than reusing an earlier
        // reference.
        RecyclerView contents = activity.findViewById(R.id.rv_filemanager_list);
        OATestSupport.clickRow(contents, 1);
        // Opening the folder asks the same path again, now with contentId 110, while the catalogId
        // stays 11.
        assertTrue(waitFor(() -> "110".equals(server.lastRequest("/fileManagement/listFileContents").params.get("contentId"))));
        assertEquals("11", server.lastRequest("/fileManagement/listFileContents").params.get("catalogId"));
    }

    @Test
    public void aFileLoadedWhileTheUserIsAwayIsOpened() throws Exception {
        Bundle args = new Bundle();
        args.putString("file_name", "Lease.pdf");
        args.putString("file_url", "http://127.0.0.1:1/Lease.pdf");
        args.putString("file_uri", "cs://1/lease-away");
        ActivityController<FragmentLaunch> screen = Robolectric.buildActivity(FragmentLaunch.class, OATestSupport.startedBy(
                caller -> FragmentLaunch.launch(caller, FileManagerViewerFragment.class.getName(), args))).setup();
        // Idling the main looper lets the launch run its posted fragment work before the fragments
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        // The cast fails the test if the container holds a fragment of another type.
        FileManagerNotDownloadAndCanOpenFragment file =
                (FileManagerNotDownloadAndCanOpenFragment) fragments.findFragmentById(R.id.frame_filemanager_container);

        // the user leaves the screen, then the download reports the file done
        screen.pause().stop();
        // The finish is reported while the activity is stopped, and the open-file fragment must
        // still be added afterwards.
        file.onDownloadFinish();
        assertTrue(waitFor(() -> fragments.findFragmentById(R.id.frame_filemanager_to_open) instanceof FileManagerOpenFileFragment));
        // Destroying the controller ends the activity once the check has passed.
        screen.destroy();
    }
}
