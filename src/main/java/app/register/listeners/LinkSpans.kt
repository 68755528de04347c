package app.register.listeners

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

/** The privacy-policy link of the register form's terms text: opens the URL. */
class PrivacyPolicyLinkSpan(private val fragment: Fragment, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** The terms-and-conditions link of the register form's terms text: opens the URL. */
class TermsLinkSpan(private val fragment: Fragment, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
