package app.registration.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.dialog.OkButtonAlert
import my.com.maxis.registration.BR

/**
 * Base of the registration screens: inflates getLayoutId() through data binding, binds
 * getViewModel() as the layout's view model and observes with the view's lifecycle.
 */
abstract class BaseFragment : Fragment() {

    lateinit var viewDataBinding: ViewDataBinding

    protected abstract fun getLayoutId(): Int

    protected abstract fun getViewModel(): ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewDataBinding.setVariable(BR.viewModel, getViewModel())
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    /** Back pressed in the host activity: one step back, or out of the flow from its first screen. */
    open fun onBackButtonPressed() {
        navigateBack()
    }

    fun navigateBack() {
        if (!findNavController().navigateUp()) {
            activity?.finish()
        }
    }

    /** Binds the current view model to the views again. */
    fun initViews() {
        viewDataBinding.invalidateAll()
    }

    open fun showInfo(msg: String?) {
        showInfo(msg, null)
    }

    open fun showInfo(msg: String?, title: String?) {
        OkButtonAlert.INSTANCE.showAlert(activity, msg, title, null)
    }

    open fun clearFindViewByIdCache() {
    }
}
