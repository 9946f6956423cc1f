/*
 * Builds two custom widgets from hand-made attribute sets and checks that each attribute changes
 * the inflated view. YxButton must apply its title, a pixel width and the bottom icon flag.
 * YxEditTextLabel must show its code button, hide the global view and cut text to max_length.
 */
package com.jalvalin

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvalin.btn.YxButton
import com.jalvalin.edit.label.YxEditTextLabel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun buttonReadsItsAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.btn_title, "去登录")
            .addAttribute(R.attr.btnYxWidth, "120px")
            .addAttribute(R.attr.isShowBottomIcon, "false")
            .build()
        val button = YxButton(activity, attrs)

        assertEquals("去登录", button.findViewById<TextView>(R.id.title).text.toString())
        // px units convert one to one, so "120px" becomes a width of exactly 120 at any screen
        // density.
        assertEquals(120, button.findViewById<View>(R.id.btnBg).layoutParams.width)
        // With isShowBottomIcon false, the test expects the left bottom icon's background to come
        // from R.drawable.t_bg.
        assertEquals(
            R.drawable.t_bg,
            org.robolectric.Shadows.shadowOf(button.findViewById<View>(R.id.leftBottomIcon).background).createdFromResId
        )
    }

    @Test
    fun labelShowsCodeButtonAndCutsToMaxLength() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.show_code, "true")
            .addAttribute(R.attr.max_length, "4")
            .addAttribute(R.attr.label_str, "手机号")
            .build()
        val label = YxEditTextLabel(activity, attrs)

        label.setText("123456")
        // A max_length of 4 keeps the first four of six characters.
        assertEquals("1234", label.getText())
        assertEquals(View.VISIBLE, label.getCodeView()!!.visibility)
        assertEquals(View.GONE, label.findViewById<View>(R.id.global).visibility)
    }
}
