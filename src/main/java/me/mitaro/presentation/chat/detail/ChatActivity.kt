/*
 * Runs one chat conversation screen: it takes a Chat from the launch intent, sets up the message
 * list, input footer, image picker and toolbar status, and passes user actions to an injected
 * ChatPresenter, which calls back through the ChatView methods to fill the adapter and update the
 * toolbar. Connection, chat, message and push events arrive through EventBus subscriptions, which
 * are registered in onCreate and removed in onDestroy. Selected images are turned into byte arrays
 * on an IO coroutine while a non-cancelable bottom sheet stays on screen. The chat field is shared
 * with the presenter and is re-read from it whenever the operator banner is recomputed.
 */
package me.mitaro.presentation.chat.detail

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.selrivik.imagepicker.ImagePickerConfiguration
import com.selrivik.imagepicker.ImagePickerFragment
import com.selrivik.imagepicker.images.ImageLoader
import com.selrivik.imagepicker.model.MediaImage
import com.selrivik.imagepicker.util.Constants.MAX_SELECTION_COUNT
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.github.bratara.centrifuge.ClientEventListener
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.data.push.PushNotificationEvent
import me.mitaro.databinding.ChatActivityBinding
import me.mitaro.domain.models.Attachment
import me.mitaro.domain.models.ByteImage
import me.mitaro.domain.models.Chat
import me.mitaro.domain.models.ChatUser
import me.mitaro.domain.models.DealShort
import me.mitaro.domain.models.Image
import me.mitaro.domain.models.Message
import me.mitaro.presentation.base.BaseActivity
import me.mitaro.presentation.chat.detail.images.ChatImageClickListener
import me.mitaro.presentation.chat.detail.messages.MessagesAdapter
import me.mitaro.util.BitmapUtils
import me.mitaro.util.UIUtils
import me.mitaro.util.extensions.afterTextChanged
import me.mitaro.util.extensions.addScrollToBottomListener
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatActivity : BaseActivity<ChatActivityBinding>(), ChatView, ChatImageClickListener,
    ImagePickerFragment.SelectionListener {

    companion object {
        private const val EXTRA_CHAT = "EXTRA_CHAT"

        /**
         * Puts the Chat into the intent as a Parcelable extra under EXTRA_CHAT, which onCreate
         * reads back with getParcelableExtra.
         */
        fun startActivity(context: Context, chat: Chat) {
            val starter = Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA_CHAT, chat)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Stays null when the launch intent has no chat extra, in which case the toolbar, footer
     * visibility, deal header and presenter chat setup are all skipped.
     */
    private var chat: Chat? = null

    @Inject
    lateinit var chatPresenter: ChatPresenter

    private lateinit var messagesAdapter: MessagesAdapter

    private lateinit var loadingDialog: MaterialDialog

    private lateinit var tipsSequence: TapTargetSequence

    private var imagesSendingDialog: BottomSheetDialog? = null

    private var sendingImagesJob: Job? = null

    override fun getActivityName() = getString(R.string.act_chat_name)

    override fun getViewBinding() = ChatActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chat = intent.getParcelableExtra(EXTRA_CHAT)
        initUI()
        App.appComponent.inject(this)
        chat?.let {
            // The chat is set before attachView and before updateAddOperatorVisibility, because
            // that method overwrites the local chat field with chatPresenter.chat.
            chatPresenter.chat = it
        }
        chatPresenter.attachView(this)
        updateAddOperatorVisibility()
        EventBus.getDefault().register(this)
        // Sets a process-wide loader for the picker, so picker thumbnails are center-cropped with
        // 4dp rounded corners.
        ImagePickerConfiguration.setup(object : ImageLoader {
            override fun loadImage(context: Context, imageView: ImageView, uri: Uri) {
                Glide
                    .with(context)
                    .load(uri)
                    .placeholder(R.drawable.img_placeholder)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(UIUtils.dpToPx(4))
                    )
                    .into(imageView)
            }
        })
    }

    override fun initUI() {
        binding.apply {
            chat?.let {
                initToolbar(it)
                // System chats hide the whole input footer, so no text or images can be sent from
                // them.
                if (it.isSystem) {
                    clFooter.visibility = View.GONE
                } else {
                    clFooter.visibility = View.VISIBLE
                }
            }
            initRV()
            initKeyboard()
            initLoadingDialog()
            setEnabledSendButton(false)
            llAddOperator.setOnClickListener {
                chatPresenter.addOperator()
                metrics.chatAddOperator()
            }
            ibSend.setOnClickListener {
                val message = etMessage.text.toString()
                // Whitespace-only input is ignored. Otherwise the untrimmed text is sent, and the
                // field is cleared first.
                if (message.trim().isNotEmpty()) {
                    etMessage.text = null
                    chatPresenter.sendMessage(message)
                }
            }
            ibAttachFile.setOnClickListener {
                UIUtils.hideKeyboard(this@ChatActivity)
                ImagePickerFragment
                    .newInstance(MAX_SELECTION_COUNT)
                    .show(supportFragmentManager, null)
            }
            // This also fires when sending clears the field, which swaps the attach button back in
            // and disables send. publishTyping is called on every change, including that clearing.
            etMessage.afterTextChanged {
                if (it.trim().isEmpty()) {
                    ibAttachFile.visibility = View.VISIBLE
                    setEnabledSendButton(false)
                } else {
                    ibAttachFile.visibility = View.GONE
                    setEnabledSendButton(true)
                }
                chatPresenter.publishTyping()
            }
            initTips()
        }
    }

    private fun initToolbar(chat: Chat) {
        binding.toolbarLayout.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            Glide.with(this@ChatActivity)
                .load(chat.chatImage)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder_error)
                .into(civAvatar)
            tvTitle.text = chat.chatTitle
            tvSubtitle.text = chat.title
        }
    }

    private fun initRV() {
        messagesAdapter = MessagesAdapter().apply {
            setChatImageClickListener(this@ChatActivity)
            chat?.let {
                deal = getDeal(it)
            }
        }
        val messagesLayoutManager = LinearLayoutManager(this).apply {
            // A reversed layout puts adapter position 0 at the bottom, so scrolling to position 0
            // throughout this class means jumping to the newest message.
            reverseLayout = true
            stackFromEnd = true
        }
        binding.rvMessages.apply {
            layoutManager = messagesLayoutManager
            adapter = messagesAdapter
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Read receipts are checked only when scrolling stops. The first visible
                    // position, which is the lowest visible row in the reversed list, is passed to
                    // the adapter. If the adapter maps it to a received message, the presenter
                    // marks messages read from it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstVisibleItemIndex =
                            messagesLayoutManager.findFirstVisibleItemPosition()
                        if (firstVisibleItemIndex == RecyclerView.NO_POSITION) {
                            return
                        }
                        val receivedMessageFromPosition = messagesAdapter
                            .getReceivedMessageFromPosition(firstVisibleItemIndex)
                        receivedMessageFromPosition?.let {
                            chatPresenter.markMessagesRead(it)
                        }
                    }
                }
            })
            // Paging is driven by this extension, which asks the presenter for more messages with
            // false.
            addScrollToBottomListener(messagesLayoutManager) {
                chatPresenter.getMessages(false)
            }
        }
    }

    private fun initKeyboard() {
        KeyboardVisibilityEvent.setEventListener(
            this@ChatActivity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // While the keyboard is open, the operator banner is hidden and the list jumps
                    // to the newest message. When the keyboard closes, the banner is shown again
                    // if the chat still qualifies.
                    if (isOpen) {
                        hideAddOperatorLayout()
                        binding.rvMessages.smoothScrollToPosition(0)
                    } else {
                        updateAddOperatorVisibility()
                    }
                }
            }
        )
    }

    private fun initLoadingDialog() {
        loadingDialog = UIUtils.buildDefaultLoadingDialog(this, null)
    }

    private fun initTips() {
        // Builds a sequence with a single tip that points at the attach-image button. The sequence
        // is started from hideLoading.
        tipsSequence = with(UIUtils) {
            buildTipsSequence(
                mutableMapOf(
                    Constants.ATTACH_IMAGE_TIP to buildTip(
                        findViewById(R.id.ibAttachFile),
                        Constants.ATTACH_IMAGE_TIP_ID,
                        getString(R.string.novelty_tip_title),
                        getString(R.string.act_chat_attach_image_tip_desc)
                    )
                ),
                this@ChatActivity
            )
        }
    }

    private fun showTips() {
        tipsSequence.start()
    }

    /**
     * A fresh bottom sheet is built for each selection and can't be dismissed by back or an
     * outside tap. Only the cancel button closes it, after asking the presenter to cancel sending.
     */
    private fun initImagesLoadingDialog() {
        imagesSendingDialog = BottomSheetDialog(
            this, R.style.RoundedBottomSheetDialogTheme
        )
        imagesSendingDialog?.apply {
            setContentView(R.layout.images_loader_dialog)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        imagesSendingDialog
            ?.findViewById<Button>(R.id.btnCancelSending)
            ?.setOnClickListener {
                chatPresenter.cancelImagesSending()
                imagesSendingDialog?.dismiss()
            }
    }

    /**
     * Builds the adapter's deal header from the chat's image URL and title.
     */
    private fun getDeal(chat: Chat): DealShort {
        return DealShort(
            image = Image(url = chat.image),
            name = chat.title
        )
    }

    private fun updateAddOperatorVisibility() {
        // Refreshes the local chat from the presenter so that later checks, such as
        // handleTypingStatus, see the presenter's current copy.
        chat = chatPresenter.chat
        chat?.let {
            // The banner is shown only for a non-system chat that has no operator yet. Every other
            // case hides it.
            if (!it.hasOperator() && !it.isSystem) {
                showAddOperatorLayout()
            } else {
                hideAddOperatorLayout()
            }
        }
    }

    private fun showAddOperatorLayout() {
        with(binding) {
            llAddOperator.visibility = View.VISIBLE
            // Top padding grows from 16dp to 64dp while the banner is visible.
            // hideAddOperatorLayout puts it back to 16dp.
            rvMessages.setPadding(
                0, UIUtils.dpToPx(64),
                0, UIUtils.dpToPx(16)
            )
        }
    }

    private fun hideAddOperatorLayout() {
        with(binding) {
            llAddOperator.visibility = View.GONE
            rvMessages.setPadding(
                0, UIUtils.dpToPx(16),
                0, UIUtils.dpToPx(16)
            )
        }
    }

    internal fun setEnabledSendButton(isEnabled: Boolean) {
        binding.apply {
            // An enabled button is tinted white and a disabled one gray. The tint and isEnabled
            // always change together.
            ibSend.setColorFilter(
                ContextCompat.getColor(
                    this@ChatActivity,
                    if (isEnabled) R.color.colorWhite100 else R.color.colorGray700
                )
            )
            ibSend.isEnabled = isEnabled
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the sheet and cancels any running image job, then unregisters from EventBus to
        // match the register call in onCreate.
        imagesSendingDialog?.dismiss()
        chatPresenter.destroy()
        sendingImagesJob?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onImageClick(
        currentImage: Attachment,
        images: List<Attachment>
    ) {
        val currentUrl = currentImage.link
        // Attachments with a null link are skipped, so the gallery URL list can be shorter than
        // the attachment list. currentUrl itself may be null.
        val urls = ArrayList<String>().apply {
            images.forEach {
                it.link?.let { imageUrl ->
                    add(imageUrl)
                }
            }
        }
        UIUtils.buildGalleryDialog(this, urls, currentUrl).show()
    }

    override fun onImagesSelected(images: ArrayList<MediaImage>) {
        initImagesLoadingDialog()
        // Encoding starts only once the sheet is actually shown, so the progress UI is on screen
        // before any work begins.
        imagesSendingDialog?.setOnShowListener {
            sendImages(images)
        }
        imagesSendingDialog?.show()
    }

    private fun sendImages(images: ArrayList<MediaImage>) {
        // The job runs on its own IO scope rather than a lifecycle scope. It is kept in
        // sendingImagesJob so that onDestroy can cancel it.
        sendingImagesJob = CoroutineScope(Dispatchers.IO).launch {
            val byteImages = ArrayList<ByteImage>()
            for (image in images) {
                // Images of 10 MB or more are re-encoded at lower quality and skipped if they cannot be decoded
                val shouldCompressByteArray = image.sizeInMB >= Constants.MAX_ATTACH_IMAGE_SIZE_MB
                // A null bitmap here sends the image down the raw-bytes fallback branch below.
                val bitmap = BitmapUtils.handleBitmapRotation(
                    this@ChatActivity, image.uri
                )
                if (bitmap != null) {
                    val outputStream = ByteArrayOutputStream()
                    // Every decoded image is re-encoded as JPEG. Quality is 70 when the image is
                    // at or above the size limit and 100 below it. For example, an image at or
                    // over the limit gets quality 70, while a smaller one gets 100.
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        if (shouldCompressByteArray) 70 else 100,
                        outputStream
                    )
                    val byteImage = ByteImage(
                        id = image.id,
                        bytes = outputStream.toByteArray(),
                        mimeType = image.mimeType
                    )
                    byteImages.add(byteImage)
                    // The bitmap is recycled only after its bytes have been copied out, so the
                    // native memory is freed while the loop continues.
                    bitmap.recycle()
                } else {
                    // Undecodable images below the limit are sent as raw file bytes. Those at or
                    // above the limit are dropped, as are images whose stream can't be opened.
                    if (!shouldCompressByteArray) {
                        val byteArray = contentResolver.openInputStream(image.uri)?.use {
                            it.readBytes()
                        }
                        byteArray?.let {
                            val byteImage = ByteImage(
                                id = image.id,
                                bytes = byteArray,
                                mimeType = image.mimeType
                            )
                            byteImages.add(byteImage)
                        }
                    }
                }
            }
            // Called from the IO thread with whatever was collected. The list may be shorter than
            // the selection, or empty.
            chatPresenter.sendImagesMessage(byteImages)
        }
    }

    override fun onSelectionMaxError(maxCount: Int) {
        UIUtils.showToast(
            this@ChatActivity,
            getString(R.string.act_chat_images_count_error, maxCount)
        )
    }

    override fun onSelectionEmptyError() {
        UIUtils.showToast(
            this@ChatActivity,
            getString(R.string.act_chat_images_empty_error)
        )
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    /**
     * Each time loading finishes, the tip sequence is started.
     */
    override fun hideLoading() {
        loadingDialog.dismiss()
        showTips()
    }

    override fun setUserId(userId: Int) {
        messagesAdapter.setUserId(userId)
    }

    override fun addMessages(messages: List<Message>, isRefreshed: Boolean) {
        messagesAdapter.addMessages(messages)
        // Only a refresh jumps to the newest message. Pages appended for paging leave the scroll
        // position alone.
        if (isRefreshed) {
            binding.rvMessages.scrollToPosition(0)
        }
    }

    override fun addOrUpdateMessage(message: Message) {
        messagesAdapter.addOrUpdateMessage(message)
        binding.rvMessages.smoothScrollToPosition(0)
        // The paging offset follows the adapter size. For example, 40 loaded messages plus one new
        // one give offset 41, so the next page doesn't re-fetch a message.
        chatPresenter.offset = messagesAdapter.getMessages().size
    }

    override fun operatorAdded() {
        hideAddOperatorLayout()
    }

    override fun markMessageSent(message: Message) {
        // Unlike addOrUpdateMessage, this updates the row in place without scrolling or touching
        // the paging offset.
        messagesAdapter.addOrUpdateMessage(message)
    }

    override fun setShowDealMessage(needShowDealMessage: Boolean) {
        messagesAdapter.setNeedShowDealMessage(needShowDealMessage)
    }

    override fun markMessagesRead(initialMessage: Message) {
        messagesAdapter.changeMessagesStatusInRange(initialMessage)
    }

    override fun handleTypingStatus(chatUser: ChatUser) {
        binding.toolbarLayout.apply {
            // Shows generic typing text. When the chat has an operator, it is replaced with text
            // naming the typing user's nickname.
            tvState.text = getString(R.string.act_chat_someone_typing)
            if (chat?.hasOperator() == true) {
                tvState.text = getString(R.string.act_chat_user_typing, chatUser.nickname)
            }
            tvSubtitle.visibility = View.GONE
            tvState.visibility = View.VISIBLE
            ldLoading.visibility = View.VISIBLE
            ldLoading.startAnimation()
        }
    }

    override fun handleConnectingStatus() {
        binding.toolbarLayout.apply {
            // Connecting reuses the typing layout: the subtitle is swapped for the state text plus
            // a running loader animation.
            tvState.text = getString(R.string.act_chat_connecting)
            tvSubtitle.visibility = View.GONE
            tvState.visibility = View.VISIBLE
            ldLoading.visibility = View.VISIBLE
            ldLoading.startAnimation()
        }
    }

    override fun handleDefaultStatus() {
        // Restores the subtitle and stops the loader. This is the state set after a connect event.
        binding.toolbarLayout.apply {
            tvState.visibility = View.GONE
            ldLoading.visibility = View.GONE
            tvSubtitle.visibility = View.VISIBLE
            ldLoading.stopAnimation()
        }
    }

    override fun hideNotification(id: Int) {
        // A null NotificationManager leaves the notification in place.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancel(id)
    }

    override fun hideImagesSendingLoading() {
        imagesSendingDialog?.dismiss()
    }

    override fun showMessageSendingCancellation() {
        UIUtils.showSnackbar(
            binding.clChatContainer,
            getString(R.string.act_chat_images_sending_canceled)
        )
    }

    override fun showImagesSendingError() {
        UIUtils.showSnackbar(
            binding.clChatContainer,
            getString(R.string.act_chat_images_sending_error)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectEvent(connectData: ClientEventListener.ConnectData) {
        chatPresenter.getUserId()
        chatPresenter.subscribeToChatsPublicChannel()
        chatPresenter.setDefaultStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(chat: Chat) {
        chatPresenter.onChat(chat)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        chatPresenter.onMessage(message)
    }

    /**
     * Delivered on a background thread, so the presenter's onPushNotification runs off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPushNotification(pushNotificationEvent: PushNotificationEvent) {
        chatPresenter.onPushNotification(pushNotificationEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnectEvent(disconnectData: ClientEventListener.DisconnectData) {
        chatPresenter.unsubscribeFromChatsPublicChannel()
        chatPresenter.setConnectingStatus()
    }
}
