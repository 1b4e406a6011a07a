/*
 * Base for screens that inflate a view binding, set its root as the content view, get the shared
 * metrics object and report errors as snackbars on the content root. Subclasses supply the binding
 * through getViewBinding, which onCreate calls first. The lateinit binding and metrics throw if
 * read before onCreate. Backend errors show the exception's own message, while any other error
 * shows one fixed network-connection string.
 */
package me.mitaro.presentation.base

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import me.mitaro.App
import me.mitaro.R
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.metrics.Metrics
import me.mitaro.util.UIUtils

abstract class BaseActivity<Binding : ViewBinding> : AppCompatActivity(), BaseView {

    protected lateinit var binding: Binding
    lateinit var metrics: Metrics
        protected set

    abstract fun getViewBinding(): Binding

    abstract fun getActivityName(): String

    abstract fun initUI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = getViewBinding()
        setContentView(binding.root)

        metrics = App.appComponent.metrics()

        // The navigationBarColor setter exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.colorBlack200)
        }
    }

    override fun onResume() {
        super.onResume()
        // Makes the options menu be prepared again on every resume, so menu items are rebuilt each
        // time the screen returns to the foreground.
        invalidateOptionsMenu()
    }

    fun initToolbar(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = title
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The extension and the member above would have the same JVM signature, initToolbar(Toolbar,
     * String); the distinct JVM name lets both exist.
     */
    @JvmName("initThisToolbar")
    fun Toolbar.initToolbar(title: String) = initToolbar(this, title)

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showBackendError(exception: BackendResponseException) {
        // A backend error with a null message shows nothing at all.
        exception.message?.let {
            UIUtils.showSnackbar(findViewById(android.R.id.content), it)
        }
    }

    override fun showError(exception: Exception) {
        UIUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.network_connection_error))
    }
}
