package app.widget.listeners

import android.os.Message
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.TrackSelectionView
import androidx.mediarouter.app.MediaRouteExpandCollapseButton
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.common.collect.ImmutableList
import l5.r_2
import app.dialogs.BottomSheetDialogWrapper
import m.b_2
import n5.a0_2
import n5.d0_2
import n5.v_2
import n5.y_2
import n5.z_2
import z2.p0_2
import wd.CastMediaClient
import wd.i_2
import java.util.Collections
import picker.ui.FolderPopupWindow
import app.adview.AdBannerView
import app.clickproxy.ClickForwarder
import app.utils.ReflectionUtils
import app.selection.MediaStore2
import app.picker.adapter.MediaGridAdapter

/**
 * The kinds' branches moved out of [ClickHandler] that are outside libraries' own: appcompat's
 * alert controller, toolbar and action mode, media3's track selection view, the material bottom
 * sheet's outside touch, the media router's dialogs and buttons and Cast's expanded controller;
 * with them PictureSelector's grid and folder pop-up (kinds 2, 4 and 15, which only those library
 * screens construct) and kind 5, a click forwarder that stands nowhere in the tree. It stays out of
 * the build.
 */
class ClickHandlerLibraryInternals(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val controller = target as j.f_2
                val message = if (v === controller.h && controller.j != null) {
                    // Message.obtain copies the stored message, so the stored one stays reusable
                    // for later clicks.
                    Message.obtain(controller.j)
                } else if (v === controller.k && controller.m != null) {
                    Message.obtain(controller.m)
                } else if (v === controller.n && controller.p != null) {
                    Message.obtain(controller.p)
                } else {
                    null
                }
                message?.sendToTarget()
                // Message 1 is sent after any button message on every click, even when no button
                // matched or the button had no message.
                controller.D.obtainMessage(1, controller.b).sendToTarget()
            }
            6 -> {
                val view = target as TrackSelectionView
                val override = view.g
                if (v === view.c) {
                    view.l = true
                    override.clear()
                } else if (v === view.d) {
                    view.l = false
                    override.clear()
                } else {
                    view.l = false
                    // Track views must carry an r_2 tag. A missing or different tag makes this
                    // cast throw.
                    val tag = v?.tag as r_2
                    val group = tag.a
                    val trackIndex = tag.b
                    // With no override yet for this group, the click starts one holding only this
                    // track.
                    val existingOverride = override[group.b] as p0_2?
                    if (existingOverride == null) {
                        // Unless view.i is set, the new group's override replaces every other
                        // group's override.
                        if (!view.i && override.isNotEmpty()) {
                            override.clear()
                        }
                        override[group.b] = p0_2(group.b, ImmutableList.of(trackIndex))
                    } else {
                        // Copies the indices so the existing override's list is never changed in
                        // place.
                        val trackIndices = ArrayList<Int>(existingOverride.b)
                        val isEnabled = (v as CheckedTextView).isChecked
                        val isAdaptiveAllowed = view.h && group.c
                        // Deselecting is allowed only when adaptive selection applies to this
                        // group, or when view.i is set and view.f has more than one entry.
                        // Otherwise clicking a checked track changes nothing.
                        val canDeselect = isAdaptiveAllowed || view.i && view.f.size > 1
                        if (isEnabled && canDeselect) {
                            trackIndices.remove(trackIndex)
                            // The override is removed rather than kept with no tracks.
                            if (trackIndices.isEmpty()) {
                                override.removeAt(group.b)
                            } else {
                                override[group.b] = p0_2(group.b, trackIndices)
                            }
                        } else if (!isEnabled) {
                            // Without adaptive selection, the clicked track replaces the list
                            // instead of joining it.
                            if (isAdaptiveAllowed) {
                                trackIndices.add(trackIndex)
                                override[group.b] = p0_2(group.b, trackIndices)
                            } else {
                                override[group.b] = p0_2(group.b, ImmutableList.of(trackIndex))
                            }
                        }
                    }
                }
                // Runs after every branch, so the view reflects the updated overrides.
                view.a()
            }
            7 -> {
                val dialog = target as BottomSheetDialogWrapper
                if (dialog.cancelable && dialog.isShowing) {
                    // Resolve the theme's close-on-touch-outside flag once.
                    if (!dialog.closeOnTouchOutsideResolved) {
                        // The theme flag is read once and cached. When the theme lacks the
                        // attribute it defaults to true.
                        val array = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.closeOnTouchOutside = array.getBoolean(0, true)
                        // The typed array must be recycled after reading.
                        array.recycle()
                        dialog.closeOnTouchOutsideResolved = true
                    }
                    if (dialog.closeOnTouchOutside) {
                        dialog.cancel()
                    }
                }
            }
            8 -> (target as v_2).dismiss()
            9 -> {
                val layer = target as y_2
                val vm = layer.e
                if (vm.w != null) {
                    // Cancels the pending message 2 so the new one below is the only one queued.
                    // Rapid taps keep pushing it 500 ms later.
                    vm.r.removeMessages(2)
                }
                vm.w = layer.b
                // Activated == mute indicator.
                val wasActive = v?.isActivated ?: false
                // An activated button means muted, so the click unmutes it.
                val mute = !wasActive
                var targetVolume = 0
                if (wasActive) {
                    val savedVolume = vm.x[layer.b.c] as Int?
                    targetVolume = if (savedVolume == null) 1 else Math.max(1, savedVolume)
                }
                layer.b(mute)
                layer.d.progress = targetVolume
                layer.b.j(targetVolume)
                vm.r.sendEmptyMessageDelayed(2, 500)
            }
            10 -> {
                val runnable = target as z_2
                val route = runnable.g
                if (route == null) {
                    throw NullPointerException("route must not be null")
                }
                o5.p0_2.b()
                val globalRouter = o5.p0_2.c()
                val selectedRoute = globalRouter.d.a()
                if (selectedRoute != null) {
                    // Collect the ids of the routes that can join the selected group.
                    val routes = Collections.singletonList(route)
                    val memberIds = ArrayList<String>()
                    for (candidate in routes) {
                        // Routes the selected route rejects are skipped, and no group change is
                        // requested for them.
                        if (!selectedRoute.p(candidate)) {
                            candidate.toString()
                            continue
                        }
                        memberIds.add(candidate.b)
                    }
                    if (memberIds.isNotEmpty()) {
                        if (selectedRoute.g()) {
                            val controller = globalRouter.e
                            if (controller !is o5.v_2) {
                                throw IllegalStateException("There is no currently selected dynamic group route.")
                            }
                            controller.q(memberIds)
                        } else if (selectedRoute.n()) {
                            globalRouter.e()
                            selectedRoute.toString()
                        } else {
                            selectedRoute.toString()
                        }
                    }
                }
                // The visibility swap happens whether or not a group change was requested.
                runnable.c.visibility = View.INVISIBLE
                runnable.d.visibility = View.VISIBLE
            }
            11 -> {
                val routeHolder = target as d0_2
                val owner = routeHolder.o
                val wasSelected = routeHolder.c(routeHolder.b)
                val shouldSelect = !wasSelected
                val combinedRoute = routeHolder.b.e()
                if (!wasSelected) {
                    // Add the route to the selected dynamic group.
                    val route = routeHolder.b
                    if (route == null) {
                        throw NullPointerException("route must not be null")
                    }
                    o5.p0_2.b()
                    val globalRouter = o5.p0_2.c()
                    val selectedRoute = globalRouter.d.a()
                    if (selectedRoute != null) {
                        if (!selectedRoute.o(route)) {
                            route.toString()
                        } else if (Collections.unmodifiableList(selectedRoute.v).contains(route)) {
                            route.toString()
                        } else if (selectedRoute.g()) {
                            val controller = globalRouter.e
                            if (controller !is o5.v_2) {
                                throw IllegalStateException("There is no currently selected dynamic group route.")
                            }
                            controller.n(route.b)
                        } else if (selectedRoute.n()) {
                            globalRouter.e()
                            selectedRoute.toString()
                        } else {
                            selectedRoute.toString()
                        }
                    }
                } else {
                    // Remove the route from the selected dynamic group, keeping at least one member.
                    val route = routeHolder.b
                    if (route == null) {
                        throw NullPointerException("route must not be null")
                    }
                    o5.p0_2.b()
                    val globalRouter = o5.p0_2.c()
                    val selectedRoute = globalRouter.d.a()
                    if (selectedRoute != null) {
                        if (!selectedRoute.q(route)) {
                            route.toString()
                        } else if (!Collections.unmodifiableList(selectedRoute.v).contains(route)) {
                            route.toString()
                        } else if (Collections.unmodifiableList(selectedRoute.v).size > 1) {
                            if (selectedRoute.g()) {
                                val controller = globalRouter.e
                                if (controller !is o5.v_2) {
                                    throw IllegalStateException("There is no currently selected dynamic group route.")
                                }
                                controller.p(route.b)
                            } else if (selectedRoute.n()) {
                                globalRouter.e()
                                selectedRoute.toString()
                            } else {
                                selectedRoute.toString()
                            }
                        }
                    }
                }
                routeHolder.d(shouldSelect, !combinedRoute)
                if (combinedRoute) {
                    val routes = Collections.unmodifiableList(owner.j.i.v)
                    for (other in Collections.unmodifiableList(routeHolder.b.v)) {
                        // Skips members that are already in the requested state.
                        if (routes.contains(other) == shouldSelect) continue
                        val routeView = owner.j.v[other.c]
                        if (routeView is d0_2) routeView.d(shouldSelect, true)
                    }
                }
                val dialog = owner.j
                val clickedRoute = routeHolder.b
                val memberRoutes = Collections.unmodifiableList(dialog.i.v)
                // Predicts the member count after this click. With 2 members, selecting a single
                // route gives 3. A combined route adds or removes one for each of its members
                // whose membership changes.
                var memberCount = Math.max(1, memberRoutes.size)
                if (clickedRoute.e()) {
                    for (member in Collections.unmodifiableList(clickedRoute.v)) {
                        if (memberRoutes.contains(member) != shouldSelect) {
                            memberCount += if (!wasSelected) 1 else -1
                        }
                    }
                } else {
                    memberCount += if (!wasSelected) 1 else -1
                }
                val wasGrouped = dialog.S && Collections.unmodifiableList(dialog.i.v).size > 1
                val willBeGrouped = dialog.S && memberCount >= 2
                // The header at adapter position 0 is updated only when the grouped state flips.
                if (wasGrouped != willBeGrouped) {
                    val holder = dialog.s.findViewHolderForAdapterPosition(0)
                    if (holder is a0_2) {
                        val itemView = holder.itemView
                        owner.a(if (willBeGrouped) holder.g else 0, itemView)
                    }
                }
            }
            12 -> {
                val view = target as MediaRouteExpandCollapseButton
                // The state is toggled first, so the drawable and description match the new state
                // before the click is forwarded.
                view.h = !view.h
                if (view.h) {
                    view.setImageDrawable(view.d)
                    view.d.start()
                    view.contentDescription = view.g
                } else {
                    view.setImageDrawable(view.e)
                    view.e.start()
                    view.contentDescription = view.f
                }
                view.i?.onClick(v)
            }
            13 -> (target as b_2).a()
            14 -> (target as Toolbar).M?.b?.collapseActionView()
            2 -> {
                val adapter = target as MediaGridAdapter
                // With an empty selection and allowEmptyResult set, the picker exits instead of
                // submitting.
                if (adapter.config.allowEmptyResult && MediaStore2.selectedList.size == 0) {
                    adapter.exitPicker()
                } else {
                    adapter.submitSelection()
                }
            }
            4 -> {
                val view = target as AdBannerView
                val controller = view.adController
                if (controller != null) {
                    // Clicks that come too fast in a row are dropped.
                    if (!ReflectionUtils.isFastClick()) {
                        (controller.host as MediaGridAdapter).onAdClick()
                    }
                }
            }
            5 -> (target as ClickForwarder).targetView.performClick()
            15 -> (target as FolderPopupWindow).dismiss()
            else -> {
                val activity = target as ExpandedControllerActivity
                if (activity.G.isClickable) {
                    val client = activity.g()
                    if (client != null) {
                        // Throws when the click is handled off the main thread.
                        Preconditions.checkMainThread("Must be called from the main thread.")
                        if (!client.K()) {
                            CastMediaClient.failedRequest()
                        } else {
                            CastMediaClient.send(i_2(client, 5))
                        }
                    }
                }
            }
        }
    }
}
