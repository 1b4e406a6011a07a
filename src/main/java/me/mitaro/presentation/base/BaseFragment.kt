/*
 * Fragment counterpart of the base activity. The binding exists only between onCreateView and
 * onDestroyView. Errors are forwarded to the host activity, which must implement BaseView.
 */
package me.mitaro.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import me.mitaro.App
import me.mitaro.data.exceptions.BackendResponseException
import me.mitaro.metrics.Metrics

abstract class BaseFragment<Binding : ViewBinding> : Fragment(), BaseView {

    private var _binding: Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; clearing it on destroy keeps the
     * fragment from holding the old views while on the back stack.
     */
    protected val binding get() = _binding!!
    protected lateinit var metrics: Metrics

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    abstract fun getFragmentName(): String

    abstract fun initUI()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, so it is ready before any view is created.
        metrics = App.appComponent.metrics()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Both error methods cast the host activity, so a host that does not implement BaseView throws
     * ClassCastException, and requireActivity throws when detached.
     */
    override fun showBackendError(exception: BackendResponseException) {
        (requireActivity() as BaseView).showBackendError(exception)
    }

    override fun showError(exception: Exception) {
        (requireActivity() as BaseView).showError(exception)
    }
}
