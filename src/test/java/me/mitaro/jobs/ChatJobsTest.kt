/*
 * Drives the chat features end to end under Robolectric against a local BackendServer. Each test
 * signs in through the real use cases, opens screens with openScreen, and polls with waitFor until
 * the UI or the server's state reaches the expected value. signIn starts the server and puts its
 * websocket address in the centrifuge.url system property, so it runs before any chat repository
 * call or screen. The server and the optional second Client live in fields for one test and are
 * torn down by closeChat. Live updates are pushed through server.chatHub or server.postMessage,
 * and server-side chats are read under a lock on server.state.
 */
package me.mitaro.jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.selrivik.imagepicker.ImagePickerFragment
import com.selrivik.imagepicker.model.MediaImage
import io.github.bratara.centrifuge.Client
import io.github.bratara.centrifuge.ClientEventListener
import io.github.bratara.centrifuge.ClientOptions
import io.github.bratara.centrifuge.publish.PublishCallback
import io.github.bratara.centrifuge.publish.PublishRequest
import io.github.bratara.centrifuge.subscriptions.Subscription
import io.github.bratara.centrifuge.subscriptions.SubscriptionEventListener
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import me.mitaro.App
import me.mitaro.R
import me.mitaro.closeScreens
import me.mitaro.data.push.MerchantMessagingService
import me.mitaro.domain.models.Chat
import me.mitaro.domain.usecases.AuthWithEmailAndPasswordUC
import me.mitaro.domain.usecases.CheckAccessToSignInUC
import me.mitaro.openScreen
import me.mitaro.presentation.chat.MessageStatus
import me.mitaro.presentation.chat.detail.ChatActivity
import me.mitaro.presentation.chat.detail.messages.MessagesAdapter
import me.mitaro.presentation.chat.list.ChatsFragment
import me.mitaro.presentation.main.MainActivity
import me.mitaro.startBackend
import me.mitaro.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * Set by signIn, which every test here calls first, so closeChat can shut it down without an
     * initialization check.
     */
    private lateinit var server: BackendServer
    /**
     * A second centrifuge client, created only by the typing test to act as the customer; it stays
     * null elsewhere, hence the safe call in closeChat.
     */
    private var other: Client? = null

    /** The stand-in with merchant@mail.example (user 101) signed in as the sign-in screen does it. */
    private fun signIn() {
        server = startBackend()
        // Turns the server's http URL for the websocket path into a ws one; replaceFirst changes
        // only the leading scheme, so an https URL would become wss. Clients built later in the
        // test, such as the typing test's second client, read this property.
        System.setProperty("centrifuge.url", server.url("/connection/websocket").replaceFirst("http", "ws"))
        val merchantRepository = App.appComponent.merchantRepository()
        runBlocking {
            // Signs in with the seed credentials, then requires the access check to pass; check
            // throws IllegalStateException if the account is refused, which fails the test before
            // any screen opens.
            val tokens = AuthWithEmailAndPasswordUC(merchantRepository, App.appComponent.appRepository())
                .runOnBackground(AuthWithEmailAndPasswordUC.Params("merchant@mail.example", "password1"))
            check(CheckAccessToSignInUC(merchantRepository).runOnBackground(CheckAccessToSignInUC.Params(tokens)))
        }
    }

    /** The chat screen as the list opens it, with the chat as the backend lists it. */
    private fun openChat(id: String): ChatActivity {
        // Takes page 0 of the chat list and picks the chat by id; single throws if the id is
        // absent from that page or appears twice.
        val chat = runBlocking { App.appComponent.chatRepository().getChats(0) }.single { it.id == id }
        lateinit var intent: Intent
        // A ContextWrapper whose startActivity only records the intent, so the test gets exactly
        // what ChatActivity.startActivity builds without launching anything, then opens that
        // intent itself.
        ChatActivity.startActivity(object : ContextWrapper(App.app) {
            override fun startActivity(started: Intent) { intent = started }
        }, chat)
        return openScreen(ChatActivity::class.java, intent)
    }

    /**
     * Looks up the backend's copy of a chat by id while holding the lock on server.state; single
     * fails the test if the chat is missing.
     */
    private fun serverChat(id: String) = synchronized(server.state) { server.state.chats.single { it.id == id } }

    /**
     * The messages as the adapter holds them; the tests treat index 0 as the newest, matching the
     * newest-first order asserted after paging.
     */
    private fun ChatActivity.messages() = (findViewById<RecyclerView>(R.id.rvMessages).adapter as MessagesAdapter).getMessages()

    /**
     * Measures and lays out the list so Robolectric creates view holders, then reads the text of
     * the given view in the row at position; the !! fails if that row falls outside the 1000 by
     * 2000 area.
     */
    private fun RecyclerView.text(position: Int, id: Int): String {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @After
    fun closeChat() {
        // Closed screens leave the event bus, which outlives each test
        closeScreens()
        // Disconnects the typing test's extra client, then the app's chat client, before the
        // server stops.
        other?.disconnect()
        App.appComponent.centrifuge().disconnect()
        server.shutdown()
    }

    @Test
    fun chatListPagesShowsUnreadBadgeAndMovesANewMessageUp() {
        signIn()
        // One chat per page, so reaching three items means the list loaded further pages.
        server.pageSize = 1
        val main = openScreen(MainActivity::class.java)
        val bottomBar = main.findViewById<BottomNavigationView>(R.id.bottomBar)
        bottomBar.selectedItemId = R.id.action_chat
        val list = main.supportFragmentManager.fragments.filterIsInstance<ChatsFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvChats)
        waitFor { list.adapter!!.itemCount == 3 }
        assertTrue(bottomBar.getBadge(R.id.action_chat)!!.isVisible)

        // Waits for the app's subscription to the merchant's channel before posting, or the live
        // update would go out with no subscriber to receive it.
        waitFor { server.chatHub.subscribed("chat#101") }
        server.postMessage("chat-201", 302, "Спасибо")
        // The new message moves chat-201 to the top row with its text, while the count stays at 3:
        // the row moved rather than being added.
        waitFor { list.text(0, R.id.tvLastMessage) == "Спасибо" }
        assertEquals(3, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A tap on the row starts the chat screen with the chat parcelled under EXTRA_CHAT.
        val chat = shadowOf(main).nextStartedActivity.getParcelableExtra<Chat>("EXTRA_CHAT")!!
        assertEquals("chat-201", chat.id)
    }

    @Test
    fun chatScreenPagesHistorySendsTextAndMarksReadBothWays() {
        signIn()
        // Two messages per page: the three seeded messages need two history pages and then one
        // empty page.
        server.pageSize = 2
        val activity = openChat("chat-101")
        // Scrolling up to the oldest message loads the next page, until an empty one ends the
        // history with the deal card
        val list = activity.findViewById<RecyclerView>(R.id.rvMessages)
        // Scrolls to the end on every poll, because each loaded page adds rows below the old end;
        // 4 is the three messages plus the card.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == 4 }
        // The card is not a message, so only the three ids come back, newest first.
        assertEquals(listOf("m-101-3", "m-101-2", "m-101-1"), activity.messages().map { it.id })
        // The newest message from the customer is marked read on the backend
        waitFor { serverChat("chat-101").messages.last().status == MessageStatus.READ.value }

        activity.findViewById<TextView>(R.id.etMessage).text = "Ждём вас в 12:00"
        // Sending places the message at the top at once; polling its status then waits for the
        // backend to accept it.
        activity.findViewById<View>(R.id.ibSend).performClick()
        val sent = activity.messages().first()
        waitFor { sent.status == MessageStatus.SENT.value }
        // The backend stores the message under the same id the app shows.
        assertEquals(sent.id, serverChat("chat-101").messages.last().id)

        // The customer reads it: the backend tells the sender on its own channel
        waitFor { server.chatHub.subscribed("chat#101") }
        // Gson serializes the copy with its id and READ status, so the app can match it to its own
        // message and update that status.
        server.chatHub.publish("chat#101", Gson().toJson(sent.copy(status = MessageStatus.READ.value)))
        waitFor { activity.messages().first().status == MessageStatus.READ.value }

        // A new customer message arrives live
        server.postMessage("chat-101", 301, "Отлично")
        waitFor { activity.messages().first().text == "Отлично" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chatScreenSendsImagesPickedWithThePicker() {
        signIn()
        // Granted before the chat opens, so the attach flow runs without a permission prompt.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openChat("chat-101")
        waitFor { activity.messages().size == 3 }

        activity.findViewById<View>(R.id.ibAttachFile).performClick()
        lateinit var picker: ImagePickerFragment
        // Polls until the picker fragment is added, keeping a reference to it in picker.
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ImagePickerFragment>().firstOrNull()?.also { picker = it } != null }
        // Writes a real 4×3 PNG to a temp file, so the upload has image bytes and file.length() is
        // the file's true size.
        val file = File.createTempFile("photo", ".png").apply {
            ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", this)
            deleteOnExit()
        }
        // The picker is closed and its result is handed straight to the activity's callback, as a
        // selection in the picker would arrive.
        picker.dismiss()
        activity.onImagesSelected(arrayListOf(MediaImage(1, Uri.fromFile(file), file.length(), "image/png")))

        // Once the upload completes, the newest message has one attachment; the backend's last
        // message must have the same id and link.
        waitFor { activity.messages().first().attachments?.size == 1 }
        val stored = serverChat("chat-101").messages.last()
        assertEquals(activity.messages().first().id, stored.id)
        assertEquals(activity.messages().first().attachments!!.single().link, stored.attachments.single().link)

        // A tap on the sent image opens the gallery
        val list = activity.findViewById<RecyclerView>(R.id.rvMessages).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvImages)
            .apply { measure(0, 0); layout(0, 0, 1080, 1080) }.getChildAt(0).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun chatScreenShowsAnotherMembersTypingAndPublishesOwn() {
        signIn()
        val activity = openChat("chat-101")
        waitFor { activity.messages().size == 3 }
        // The typing channel of this chat; both clients publish typing notices on it.
        val channel = "public:choco_chat_tracker_chat-101"
        val typing = CopyOnWriteArrayList<String>()
        // A second client connects as user 301 with a token from the chat hub and records every
        // payload published on the channel, including the app's own typing notices.
        other = Client(ClientOptions().apply { timeout = 10000 }, ClientEventListener(), System.getProperty("centrifuge.url")).apply {
            subscribe(channel, object : SubscriptionEventListener() {
                override fun onPublication(subscription: Subscription, event: PublicationEvent) {
                    typing += String(event.data)
                }
            })
            connect(server.chatHub.token(301, 60))
        }
        val customer = """{"user_id":301,"nickname":"Покупатель Асель","avatar":null}""".toByteArray()
        val state = activity.findViewById<TextView>(R.id.tvState)
        // Publishes again on each poll, since an early publish can go out before the app has
        // subscribed, until the state line shows the typing text; the callbacks ignore every
        // reply.
        waitFor {
            other!!.publish(PublishRequest(channel, customer), object : PublishCallback {
                override fun onReplyError(error: io.github.bratara.centrifuge.common.Error?) {}
                override fun onReplySuccess(result: PublishCallback.PublishResult?) {}
                override fun onSendFail(error: Throwable?) {}
            })
            state.visibility == View.VISIBLE && state.text == activity.getString(R.string.act_chat_someone_typing)
        }
        // The ldLoading view is visible too while someone types.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ldLoading).visibility)

        val field = activity.findViewById<TextView>(R.id.etMessage)
        // Appends one character per poll until the app publishes its own notice, which must carry
        // the merchant's user id 101.
        waitFor { field.append("Д"); typing.isNotEmpty() }
        assertTrue(typing.first(), typing.first().contains("\"user_id\":101"))
    }

    @Test
    fun chatScreenAddsAnOperator() {
        signIn()
        val activity = openChat("chat-101")
        // The add-operator row shows for this chat, hides once the tap succeeds, and user 201 is
        // then a member on the backend.
        val addOperator = activity.findViewById<View>(R.id.llAddOperator)
        assertEquals(View.VISIBLE, addOperator.visibility)
        addOperator.performClick()
        waitFor { addOperator.visibility == View.GONE }
        assertTrue(201 in serverChat("chat-101").members)
    }

    @Test
    fun systemChatHasNoFooterNorOperator() {
        signIn()
        // A system chat hides both the message footer and the add-operator row.
        val activity = openChat("chat-system")
        waitFor { activity.messages().isNotEmpty() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clFooter).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llAddOperator).visibility)
    }

    @Test
    fun chatPushShowsNotificationWhoseTapOpensTheChat() {
        signIn()
        // The chat as the repository returns it, serialized with Gson under the data key chat.
        val chat = runBlocking { App.appComponent.chatRepository().getChats(0) }.single { it.id == "chat-101" }
        openScreen(MainActivity::class.java)
        // Creates the messaging service through Robolectric and feeds it the message directly.
        val service = Robolectric.buildService(MerchantMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("merchant@push").addData("chat", Gson().toJson(chat)).build())

        val manager = App.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(chat.title, shadowOf(notification).contentTitle.toString())
        // The text is the sender's name, a colon and the chat's last message text.
        assertEquals("Покупатель Асель: ${chat.lastMessage!!.text}", shadowOf(notification).contentText.toString())

        // The intent held inside the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // With the main screen running, CLEAR_TOP creates it anew with the tap only for a standard launch mode
        assertTrue(tap.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, App.app.packageManager.getActivityInfo(tap.component!!, 0).launchMode)
        val main = openScreen(MainActivity::class.java, tap)
        // Opening main with that intent selects pager page 2 and then starts the chat screen for
        // chat-101.
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals("chat-101", opened.getParcelableExtra<Chat>("EXTRA_CHAT")!!.id)
    }

    /** Counts the connects and drops the app's chat client reports on the event bus. */
    class Links {
        /**
         * Atomic because the bus can deliver on a thread other than the test's.
         */
        val connects = AtomicInteger()
        val drops = AtomicInteger()

        @Subscribe
        fun onConnect(data: ClientEventListener.ConnectData) {
            connects.incrementAndGet()
        }

        @Subscribe
        fun onDisconnect(data: ClientEventListener.DisconnectData) {
            drops.incrementAndGet()
        }
    }

    @Test
    fun chatConnectionRenewsAnExpiredCachedTokenAndRefreshesBeforeExpiry() {
        signIn()
        // Caches a token that lives 1 s; the 1.1 s sleep lets it expire before the chat opens.
        server.chatTokenTtl = 1
        runBlocking { App.appComponent.chatRepository().getChatToken(false) }
        Thread.sleep(1100)
        // Fresh tokens now live 2 s, so keeping one connection through the later 3.5 s sleep needs
        // a refresh before expiry.
        server.chatTokenTtl = 2
        // Registered before the chat opens, so the first connect attempt is counted.
        val links = Links().also { EventBus.getDefault().register(it) }
        val activity = openChat("chat-101")
        // The cached token is refused: the app fetches a fresh one and connects with it
        waitFor { links.connects.get() == 1 }
        // The refused attempt is the one drop, and the retry with a new token is the one connect.
        assertEquals(1, links.drops.get())

        // The token is refreshed before it expires: the connection stays up
        Thread.sleep(3500)
        server.postMessage("chat-101", 301, "Вы на связи?")
        waitFor { activity.messages().first().text == "Вы на связи?" }
        EventBus.getDefault().unregister(links)
        // Still one connect and one drop after 3.5 s, longer than the 2 s lifetime: the token was
        // replaced without a reconnect.
        assertEquals(1, links.connects.get())
        assertEquals(1, links.drops.get())
    }

    @Test
    fun pushOfAnOpenChatIsClearedAndPlainNotificationsOpenMain() {
        signIn()
        val manager = App.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val service = Robolectric.buildService(MerchantMessagingService::class.java).create().get()
        // A message with notification keys for a title and a body and no chat data.
        val plain = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "Акция"); putString("gcm.n.body", "Одобрена") }
        service.onMessageReceived(RemoteMessage(plain))
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Одобрена", shadowOf(notification).contentText.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // Its tap opens main with no chat extra.
        assertFalse(tap.hasExtra("chat"))

        manager.cancelAll()
        val activity = openChat("chat-101")
        waitFor { activity.messages().size == 3 }
        val chat = runBlocking { App.appComponent.chatRepository().getChats(0) }.single { it.id == "chat-101" }
        // A push for the chat open on screen leaves no notification.
        service.onMessageReceived(RemoteMessage.Builder("merchant@push").addData("chat", Gson().toJson(chat)).build())
        waitFor { shadowOf(manager).allNotifications.isEmpty() }

        // Both parts, or neither, are dropped
        service.onMessageReceived(RemoteMessage(Bundle(plain).apply { putString("chat", Gson().toJson(chat)) }))
        service.onMessageReceived(RemoteMessage(Bundle()))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
