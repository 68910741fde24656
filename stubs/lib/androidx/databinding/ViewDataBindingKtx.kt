/*
 * Stand-in for androidx.databinding:databinding-ktx, which the registry does not serve:
 * observes a StateFlow for a binding while its lifecycle owner is started.
 */
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    private class FlowRegistration(val flow: Flow<Any?>) {
        var job: Job? = null
    }

    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean {
        val old = viewDataBinding.mFlowRegistrations[localFieldId] as FlowRegistration?
        if (old?.flow === observable) return false
        old?.job?.cancel()
        viewDataBinding.mFlowRegistrations[localFieldId] = null
        if (observable == null) return true
        @Suppress("UNCHECKED_CAST")
        val registration = FlowRegistration(observable as Flow<Any?>)
        viewDataBinding.mFlowRegistrations[localFieldId] = registration
        start(viewDataBinding, localFieldId, registration)
        return true
    }

    @JvmStatic
    fun ownerChanged(viewDataBinding: ViewDataBinding) {
        viewDataBinding.mFlowRegistrations.forEachIndexed { id, it ->
            val registration = it as FlowRegistration? ?: return@forEachIndexed
            registration.job?.cancel()
            start(viewDataBinding, id, registration)
        }
    }

    private fun start(binding: ViewDataBinding, localFieldId: Int, registration: FlowRegistration) {
        val owner = binding.lifecycleOwner ?: return
        registration.job = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collector holds the binding strongly, unlike the library, which reaches it
                // through a weak listener.
                registration.flow.collect { binding.handleFieldChange(localFieldId, registration.flow, 0) }
            }
        }
    }
}
