/*
 * Drives the host change through the entry screen's UI under Robolectric. A long press on the
 * entry image opens a chooser dialog, and its third item opens an input dialog. The test server's
 * URL is typed there and saved as the repository host. The test then reruns App.onCreate and
 * checks that a merchant login lookup reaches that server.
 */
package me.mitaro.presentation

import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.runBlocking
import me.mitaro.App
import me.mitaro.R
import me.mitaro.presentation.entry.EntryActivity
import me.mitaro.startBackend
import me.mitaro.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangeHostTest {

    @Test
    fun customHostChosenOnEntryIsCalledOnNextStart() {
        val server = startBackend()
        // Seeds a different host, so the later wait passes only once the typed URL replaces it.
        App.appComponent.appRepository().host = "https://gateway.example/"
        val activity = Robolectric.buildActivity(EntryActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.ivEntryImage).performLongClick()
        lateinit var chooser: MaterialDialog
        // The chooser appears asynchronously, so the wait keeps the latest shown dialog once it is
        // a MaterialDialog.
        waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.also { chooser = it } != null }
        chooser.recyclerView.run {
            // Measuring and laying out the list creates its item views. Without them,
            // findViewHolderForAdapterPosition would return null for position 2, the third item.
            measure(0, 0)
            layout(0, 0, 1000, 1000)
            findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        lateinit var input: MaterialDialog
        waitFor { (ShadowDialog.getLatestDialog() as MaterialDialog).also { input = it } != chooser }
        // The trailing slash is stripped before typing, yet the wait below expects the stored host
        // to equal the full url, so saving must restore it.
        input.inputEditText!!.setText(server.url().removeSuffix("/"))
        input.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { App.appComponent.appRepository().host == server.url() }

        // The next start builds the network graph anew, on the stored host
        (RuntimeEnvironment.getApplication() as App).onCreate()
        val status = runBlocking { App.appComponent.merchantRepository().checkLogin("merchant@mail.example") }
        assertEquals(true, status.isUserExist)
        server.shutdown()
    }
}
