/*
 * Checks the view bindings against real layouts inflated under Robolectric with the app theme.
 * Each layout test binds a layout, checks that fields hold views with the expected ids, then
 * removes one view from a fresh inflation and expects binding to fail with a NullPointerException
 * naming that view's resource. The without helper detaches a view and returns the tree so removals
 * chain; missing runs the bind and checks the message. The last two tests build bindings by hand
 * with null children, showing that root gives back the first argument and that
 * FilterSortSheetBinding casts it to the type its classId selects.
 */
package com.github.torsavia.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.github.torsavia.ui.views.CustomExoPlayerView
import com.google.android.material.chip.ChipGroup
import com.zonatv.torsavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * Wrapping the application in the app theme lets theme attributes referenced by the layouts
     * resolve during inflation.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Torsavia)
    private val inflater = LayoutInflater.from(context)

    /**
     * Inflating with no parent makes the layout's own root the returned view, with no layout
     * params taken from a parent.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null)

    /**
     * Returns the receiver so removals chain; the !! fails the test at once if the id is not in
     * the tree.
     */
    private fun View.without(id: Int): View = apply {
        val view = findViewById<View>(id)!!
        (view.parent as ViewGroup).removeView(view)
    }

    /**
     * The expected message has the form package:id/name from getResourceName, which is how a
     * binding reports a required view it could not find.
     */
    private fun missing(id: Int, bind: () -> Unit) {
        val error = assertThrows(NullPointerException::class.java) { bind() }
        assertEquals("Missing required view with ID: " + context.resources.getResourceName(id), error.message)
    }

    @Test
    fun videoRowBindsEveryViewOrNamesTheMissingOne() {
        // The FrameLayout only serves as a parent for layout params; the root must be the very
        // object stored as rootView.
        val binding = VideoRowBinding.inflate(inflater, FrameLayout(context))
        assertSame(binding.rootView, binding.root)
        assertEquals(R.id.watch_progress, binding.watchProgress.id)
        assertEquals(R.id.channel_image, binding.channelImage.id)
        assertEquals(R.id.file_size, binding.fileSize.id)

        // Every layout this inflater makes loses file_size; cloneInContext returns the same
        // inflater so a binding that clones it still gets the override, and inflating goes through
        // the outer inflater before the view is removed.
        val withoutFileSize = object : LayoutInflater(inflater, context) {
            override fun cloneInContext(newContext: Context) = this
            override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
                inflater.inflate(resource, root, attachToRoot).without(R.id.file_size)
        }
        // With no parent given, the binding must still report the missing file_size by its
        // resource name.
        missing(R.id.file_size) { VideoRowBinding.inflate(withoutFileSize, null) }
    }

    @Test
    fun playerScreenBindsWithItsRootAsMotionLayout() {
        // The layout's root is the MotionLayout itself, so playerMotionLayout and root are the
        // same object.
        val binding = FragmentPlayerBinding.bind(inflate(R.layout.fragment_player))
        assertSame(binding.root, binding.playerMotionLayout)
        assertEquals(R.id.title_textView, binding.titleTextView.id)
        assertEquals(R.id.relPlayer_screenshot, binding.relPlayerScreenshot.id)

        // Both views are removed and binding still succeeds, so both are optional; relatedRecView
        // still resolving also shows related_rec_view does not sit inside related_container.
        val withoutOptional = inflate(R.layout.fragment_player).without(R.id.related_container).without(R.id.relPlayer_external_player)
        assertEquals(R.id.related_rec_view, FragmentPlayerBinding.bind(withoutOptional).relatedRecView.id)
        // player_subscribe, by contrast, is required: binding a tree without it throws with its
        // name.
        missing(R.id.player_subscribe) { FragmentPlayerBinding.bind(inflate(R.layout.fragment_player).without(R.id.player_subscribe)) }
    }

    @Test
    fun seekButtonsBindTheirOwnLayoutOnly() {
        // One binding class serves both seek layouts: bind reads the rewind ids and stores classId
        // 0, bindForward reads the forward ids into the same fields and stores 1.
        val rewind = SeekButtonRewindBinding.bind(inflate(R.layout.seek_button_rewind))
        val forward = SeekButtonRewindBinding.bindForward(inflate(R.layout.seek_button_forward))
        assertEquals(listOf(R.id.rewindIV, R.id.rewindTV, 0), listOf(rewind.rewindIV.id, rewind.rewindTV.id, rewind.classId))
        assertEquals(listOf(R.id.forwardIV, R.id.forwardTV, 1), listOf(forward.rewindIV.id, forward.rewindTV.id, forward.classId))
        // On the forward layout the root view is also what rewindBTN holds.
        assertSame(forward.rewindBTN, forward.root)

        // Each method bound against the other layout fails naming the image view id it expects,
        // since that layout lacks it.
        missing(R.id.rewindIV) { SeekButtonRewindBinding.bind(inflate(R.layout.seek_button_forward)) }
        missing(R.id.forwardIV) { SeekButtonRewindBinding.bindForward(inflate(R.layout.seek_button_rewind)) }
    }

    @Test
    fun handBuiltBindingsGiveBackTheirRoot() {
        val player = CustomExoPlayerView(context, null)
        // Every child argument is null; the constructor accepts that, and root returns the player
        // view passed first.
        val controls = ExoStyledPlayerControlViewBinding(player, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        assertSame(player, controls.root)
        val home = FrameLayout(context)
        assertSame(home, FragmentHomeBinding(home, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null).root)
        val coordinator = CoordinatorLayout(context)
        // FragmentPlaylistBinding accepts either a CoordinatorLayout or a RelativeLayout root and
        // gives back whichever it was given.
        assertSame(coordinator, FragmentPlaylistBinding(coordinator, null, null, null, null, null, null, null, null, null, null, null, null, null).root)
        val relative = RelativeLayout(context)
        assertSame(relative, FragmentPlaylistBinding(relative, null, null, null, null, null, null, null, null, null, null, null, null, null).root)

        val sheet = LinearLayout(context)
        // The casts on null pick the overload: the Button-first form with classId 1 takes a
        // LinearLayout root, the eight-argument form a ConstraintLayout, and the ChipGroup-first
        // form with classId 2 a FrameLayout.
        assertSame(sheet, FilterSortSheetBinding(sheet, null as Button?, null, null, null, null, null, null, 1).root)
        val constraint = ConstraintLayout(context)
        assertSame(constraint, FilterSortSheetBinding(constraint, null, null, null, null, null, null, null).root)
        val frame = FrameLayout(context)
        assertSame(frame, FilterSortSheetBinding(frame, null as ChipGroup?, null, null, null, null, null, null, 2).root)
    }

    @Test
    fun sheetWhoseRootDoesNotMatchItsClassIdFailsInGetRoot() {
        // The constructor does not check the root; only reading root casts it to the type classId
        // 0 selects, which a LinearLayout is not.
        val binding = FilterSortSheetBinding(LinearLayout(context), null as Button?, null, null, null, null, null, null, 0)
        assertThrows(ClassCastException::class.java) { binding.root }
    }
}
