/*
 * Support screen with two contact rows, one for WhatsApp and one for email. onCreateView inflates
 * the binding, and onViewCreated then wires both click listeners. Each listener acts only while
 * the fragment has an activity, and it shows anything thrown as a short error toast. openWhatsApp
 * handles a missing app itself with a dialog and rethrows every other error to that toast.
 */
package com.alrivio.vow.views.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.alrivio.vow.R
import com.alrivio.vow.databinding.SupportViewBinding
import com.alrivio.vow.utils.AndroidUtils
import com.alrivio.vow.utils.DialogUtils

class SupportFragment : Fragment() {

    /**
     * Set in onCreateView. The listeners in onViewCreated depend on that call order.
     */
    private lateinit var viewBinding: SupportViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = SupportViewBinding.inflate(LayoutInflater.from(requireContext()))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.whatsupContainer.setOnClickListener {
            // activity is null once the fragment is detached, so a tap at that point does nothing.
            activity?.let { activity ->
                try {
                    openWhatsApp(activity)
                } catch (e: Throwable) {
                    Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        viewBinding.emailContainer.setOnClickListener {
            activity?.let { activity ->
                try {
                    // Any failure here, such as no app being able to send mail, is shown as a
                    // toast.
                    AndroidUtils.sendEmail(activity, "contact@support.example")
                } catch (e: Throwable) {
                    Toast.makeText(activity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun openWhatsApp(context: Activity) {
        try {
            val uri =
                Uri.parse("smsto:+390000000000")
            // An ACTION_SENDTO intent with a smsto: URI, limited by setPackage to one app. If that
            // app is not installed, startActivity throws ActivityNotFoundException.
            val i = Intent(Intent.ACTION_SENDTO, uri)
            i.setPackage("com.whatsapp")
            startActivity(i)
        } catch (e: Throwable) {
            // Only these two exception types turn into the explanatory dialog. Anything else is
            // rethrown and ends up in the caller's toast.
            if (e is ActivityNotFoundException || e is PackageManager.NameNotFoundException) {
                DialogUtils.showOkDialog(
                    context,
                    getString(R.string.AlertTitle_Whatsapp),
                    getString(R.string.AlertDesc_Whatsapp)
                )
            } else throw e
        }
    }
}
