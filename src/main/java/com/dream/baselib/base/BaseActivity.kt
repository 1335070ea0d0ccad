/*
 * Generic base activity. It finds the subclass's ViewBinding class by reflection, inflates it and
 * sets it as the content view. It applies system-bar insets to the views the subclass names, then
 * calls a fixed series of empty hooks that subclasses override. It also owns a single loading
 * dialog and a toast helper, and forwards resume and pause to the play hooks.
 */
package com.dream.baselib.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.room.DispatchFunction
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates VB (the type argument of the subclass) reflectively, sets it as the content view, then
 * runs the view hooks, the data hooks and the listener hooks, in that order.
 */
open class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * The runtime subclass name, for example "HomeActivity", not "BaseActivity".
     */
    val TAG: String = javaClass.simpleName

    /**
     * Set in onCreate; reading binding before that throws NullPointerException.
     */
    private var _binding: VB? = null

    /**
     * The JVM name avoids a clash with the explicit getBinding() below.
     */
    @get:JvmName("bindingValue")
    val binding: VB get() = _binding!!
    /**
     * Another name for the same binding object.
     */
    val dataBinding: VB get() = binding
    /**
     * Same binding again, for callers using a method name.
     */
    fun getBinding(): VB = binding

    /**
     * Created on the first toast, using this activity as context.
     */
    val toastHelper by lazy { ToastHelper(this) }
    /**
     * At most one loading dialog is kept; null when none is showing.
     */
    private var loadingDialog: Dialog? = null

    /**
     * The binding must exist before any hook runs, because hooks read binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindingClass picks the concrete VB class from the subclass's declaration, and the result
        // is inflated with this activity's layoutInflater.
        @Suppress("UNCHECKED_CAST")
        _binding = DispatchFunction(layoutInflater, 8).invoke(bindingClass(javaClass, BaseActivity::class.java)) as VB
        // The content view has to be set before insets are applied.
        setContentView(binding.root)
        // The first non-null of the four getters gets top padding, and the first non-null bottom
        // view gets bottom padding. With none, no listener is set.
        applyInsets(getMainView() ?: getRootView() ?: getContentView() ?: getContainerView(),
            getBottomOperateView() ?: getBottomLayout())
        // view hooks
        initStatusBar(); initTransition(); initParams(); initViewModel(); getViewModel()
        // View hooks run after getViewModel, so views can use a ViewModel created in
        // initViewModel.
        initView(); initViews(); onViewInitialized(); onLayoutReady()
        // data hooks
        initData(); initObserver(); observeData(); observeRingtoneData(); onEmptyCallback()
        // listener hooks
        initListener(); initListeners(); setListeners(); setClickListeners(); initClickListeners()
        // All listener hooks run after the data hooks, on every onCreate, including re-creation
        // after rotation.
        bindClickListeners(); bindBackButton(); setBackClickListener(); setupExtraClicks()
        // Receiver and ad hooks come last, once views, data and listeners are in place.
        registerCollectionReceiver(); initAdAndReceiver(); initCallbacks(); initOther()
    }

    /**
     * Runs each time the activity returns to the front, not only the first time.
     */
    override fun onResume() {
        super.onResume()
        onPlayStart()
    }

    /**
     * Paired with onResume, so playback hooks stop whenever the activity leaves the front.
     */
    override fun onPause() {
        super.onPause()
        onPlayStop()
    }

    /**
     * Default: no ViewModel.
     */
    open fun getViewModel(): BaseViewModel? = null
    open fun getMainView(): View? = null
    open fun getRootView(): View? = null
    open fun getContentView(): View? = null
    open fun getContainerView(): View? = null
    open fun getBottomOperateView(): View? = null
    open fun getBottomLayout(): View? = null

    open fun initStatusBar() {}
    open fun initTransition() {}
    open fun initParams() {}
    open fun initViewModel() {}
    open fun initView() {}
    open fun initViews() {}
    open fun onViewInitialized() {}
    open fun onLayoutReady() {}
    open fun initData() {}
    open fun initObserver() {}
    open fun observeData() {}
    open fun observeRingtoneData() {}
    open fun onEmptyCallback() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun setListeners() {}
    open fun setClickListeners() {}
    open fun initClickListeners() {}
    open fun bindClickListeners() {}
    open fun bindBackButton() {}
    open fun setBackClickListener() {}
    open fun setupExtraClicks() {}
    open fun registerCollectionReceiver() {}
    open fun initAdAndReceiver() {}
    open fun initCallbacks() {}
    open fun initOther() {}
    open fun onLoadStart() {}
    open fun onLoadFinish() {}
    open fun onPlayStart() {}
    open fun onPlayStop() {}

    fun showToast(msg: String) = toastHelper.showToast(msg)

    /**
     * onLoadStart runs on every call, even when a dialog is already showing; only the dialog
     * itself is not duplicated.
     */
    fun showLoading() {
        onLoadStart()
        if (loadingDialog?.isShowing != true) {
            // Not cancellable, so only endLoading or onDestroy closes it.
            loadingDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show()
        }
    }

    /**
     * Safe to call with no dialog; onLoadFinish still runs.
     */
    fun endLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
        onLoadFinish()
    }

    // The onActivityResult(200) handlers read the WRITE_SETTINGS grant back.
    fun showSettingDialog() {
        // Request code 200 is what the subclasses' onActivityResult handlers match on.
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")), 200
        )
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window does not outlive the activity.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    class ToastHelper(private val context: Context) {
        /**
         * Short toast with this helper's context.
         */
        fun showToast(msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The binding class given as the type argument to [base] somewhere above [cls]. */
        internal fun bindingClass(cls: Class<*>, base: Class<*>): Class<*> {
            // Walks up from the runtime class until its direct superclass is base. The chain must
            // reach base, and that class must give VB as a concrete class, not a type variable.
            // Example: for HomeActivity the loop stops at once and returns ActivityHomeBinding.
            var c: Class<*> = cls
            while (c.superclass != base) c = c.superclass
            return (c.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        }

        /** Adds the system-bar insets to the main view's top padding and the bottom view's bottom padding. */
        internal fun applyInsets(main: View?, bottom: View?) {
            main?.let {
                // The original top padding is captured once, so repeated inset dispatches do not
                // stack. Example: padding 16 plus a 24 bar gives 40 every time, never 64.
                val top = it.paddingTop
                ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                    v.setPadding(v.paddingLeft, top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, v.paddingRight, v.paddingBottom)
                    // Insets are returned unconsumed, so child views still receive them.
                    insets
                }
            }
            bottom?.let {
                // Same fixed-base approach for the bottom view and the bottom system-bar inset.
                val end = it.paddingBottom
                ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, end + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                    insets
                }
            }
        }
    }
}
