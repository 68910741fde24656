/*
 * Renders a mixed list of chapters, lessons, special lessons, next-level links, ad slots and tail
 * cells as horizontal cells that share one MainViewModel and LifecycleOwner. getItemViewType maps
 * each item's class to an int, onCreateViewHolder inflates the matching binding at a fixed height
 * of 514.pt, and onBindViewHolder picks a branch from the holder's binding class and fills its
 * data-binding variables. Lesson and special binds send a dialog analytics event through log, and
 * ad binds send an ad_show event. The hand hint on special cells keeps its ValueAnimator in the
 * view's tag, which lets later binds and attach callbacks find it.
 */
package com.youdao.youdaomath.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.youdao.youdaomath.R
import com.youdao.youdaomath.activity.MainActivity
import com.youdao.youdaomath.bean.Chapter
import com.youdao.youdaomath.bean.Lesson
import com.youdao.youdaomath.common.manager.uploadMapLog
import com.youdao.youdaomath.common.recognize.ImageUtil
import com.youdao.youdaomath.databinding.MainListItemAdBinding
import com.youdao.youdaomath.databinding.MainListItemEndBinding
import com.youdao.youdaomath.databinding.MainListItemMiddleBinding
import com.youdao.youdaomath.databinding.MainListItemNextBinding
import com.youdao.youdaomath.databinding.MainListItemSpecialBinding
import com.youdao.youdaomath.databinding.MainListItemStartBinding
import com.youdao.youdaomath.ui.pt
import com.youdao.youdaomath.viewmodel.MainViewModel

/**
 * The adapter reads data on every call, but assigning a new list triggers no notify call here, so
 * callers must notify RecyclerView after they swap it.
 */
class MainListAdapter(
    var data: List<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val layoutInflater: LayoutInflater,
    private val vm: MainViewModel
) : RecyclerView.Adapter<MainListViewHolder<out ViewDataBinding>>() {
    /**
     * viewType comes from getItemViewType. Layouts are inflated without a parent, so each root
     * gets explicit layout params; otherwise the XML root's layout params would be dropped.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MainListViewHolder<out ViewDataBinding> {
        return when (viewType) {
            0 -> {
                MainListViewHolder(MainListItemStartBinding.inflate(layoutInflater).apply {
                    root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        514.pt
                    )
                })
            }

            1 -> MainListViewHolder(MainListItemMiddleBinding.inflate(layoutInflater).apply {
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    514.pt
                )
            })

            3 -> MainListViewHolder(MainListItemSpecialBinding.inflate(layoutInflater).apply {
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    514.pt
                )
            })

            4 -> MainListViewHolder(MainListItemNextBinding.inflate(layoutInflater).apply {
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    514.pt
                )
            })

            5 -> MainListViewHolder(MainListItemAdBinding.inflate(layoutInflater).apply {
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    514.pt
                )
            })

            else -> {
                // This branch covers type 2 (Tail) and any unknown type. It is the only cell with
                // a fixed width of 108.pt instead of WRAP_CONTENT.
                MainListViewHolder(MainListItemEndBinding.inflate(layoutInflater).apply {
                    root.layoutParams = ViewGroup.LayoutParams(108.pt, 514.pt)
                })
            }
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(
        holder: MainListViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        // This is set for every binding type before the dispatch, so observable values in the
        // layouts update with the owner's lifecycle.
        holder.binding.lifecycleOwner = lifecycleOwner
        when (val binding = holder.binding) {
            is MainListItemStartBinding -> {
                binding.vm = vm
                // A non-Chapter item yields a null model, and it is bound as null instead of
                // returning early.
                binding.model = data[position] as? Chapter
                binding.position = position
            }

            is MainListItemMiddleBinding -> {
                // Returning early leaves a recycled holder showing its previous values. Unknown
                // item classes reach here through the else branch of getItemViewType and stop at
                // this line.
                val model = data[position] as? Lesson ?: return
                log(model)
                binding.vm = vm
                binding.model = model
                binding.chapter = model.chapter
                // This reads back the owner assigned just above, and it is null when the owner is
                // not a MainActivity.
                binding.activity = binding.lifecycleOwner as? MainActivity
                binding.chapterIndex = model.chapter?.chapterIndex
                // The cell for the current chapter and lesson is raised so it draws above its
                // neighbours. For example, with current ids 3 and 7, only the item with chapterId
                // 3 and lessonId 7 gets 1000. Int.MIN_VALUE stands in for a null id so that a null
                // never matches. The else branch resets recycled cells to 0.
                binding.root.z =
                    if (model.chapter?.chapterId == (vm.getCurrentChapterId() ?: Int.MIN_VALUE) &&
                        model.lessonId == (vm.getCurrentLessonId() ?: Int.MIN_VALUE)
                    ) {
                        1000f
                    } else {
                        0f
                    }
            }

            is MainListItemEndBinding -> {
                // The cell shows the Tail's chapter, or null for any other item.
                binding.model = (data[position] as? Tail)?.chapter
            }

            is MainListItemSpecialBinding -> {
                // A Special wraps a Lesson, and the bind stops if either the wrapper or its lesson
                // is missing.
                val model = (data[position] as? Special)?.lesson ?: return
                log(model)
                binding.vm = vm
                binding.model = model
                binding.activity = lifecycleOwner as? MainActivity
                binding.chapterIndex = model.chapter?.chapterIndex
                // Pulse the hand hint while it is attached, stop it once detached
                binding.root.post {
                    // When the hand is hidden, no animator is created. One already stored in the
                    // tag keeps its current state.
                    if (binding.ivHand.visibility != View.VISIBLE) return@post
                    val view = binding.ivHand
                    if (ViewCompat.isAttachedToWindow(view)) {
                        // created is true only when the tag holds no Animator, so rebinding a
                        // recycled holder reuses the running pulse instead of stacking a second
                        // one.
                        val created = view.tag !is Animator
                        if (created) {
                            // The scale goes from 1 to 1.3 in 800 ms and then reverses, so one
                            // full pulse out and back takes 1600 ms, repeating without end.
                            val animator = ValueAnimator.ofFloat(1f, 1.3f).apply {
                                duration = 800L
                                repeatMode = ValueAnimator.REVERSE
                                repeatCount = ValueAnimator.INFINITE
                                interpolator = AccelerateDecelerateInterpolator()
                                addUpdateListener {
                                    val value = animatedValue as Float
                                    view.scaleX = value
                                    view.scaleY = value
                                }
                            }
                            animator.start()
                            // The tag is where the attach listeners and later binds look up this
                            // animator.
                            view.tag = animator
                        }
                        // When the view detaches, the animator is paused, and it resumes on the
                        // next attach. The listener is added only with a new animator, so
                        // listeners don't pile up across bind cycles.
                        if (!ViewCompat.isAttachedToWindow(view)) {
                            (binding.ivHand.tag as? ValueAnimator)?.cancel()
                            binding.ivHand.tag = null
                        } else if (created) {
                            // The animator pauses while the view is detached and resumes when it
                            // is reattached, so an off-screen cell does not keep animating.
                            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    (binding.ivHand.tag as? ValueAnimator)?.resume()
                                }
                                override fun onViewDetachedFromWindow(v: View) {
                                    (binding.ivHand.tag as? ValueAnimator)?.pause()
                                }
                            })
                        }
                    } else {
                        // When the view is not yet in a window, animation is deferred until its
                        // first attach, which then runs the same create-and-register steps.
                        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                // Removing the listener first makes it fire only once, so later
                                // attaches go only to the pause/resume listener.
                                view.removeOnAttachStateChangeListener(this)
                                val created = view.tag !is Animator
                                if (created) {
                                    val animator =
                                        ValueAnimator.ofFloat(1f, 1.3f).apply {
                                            duration = 800L
                                            repeatMode = ValueAnimator.REVERSE
                                            repeatCount = ValueAnimator.INFINITE
                                            interpolator = AccelerateDecelerateInterpolator()
                                            addUpdateListener {
                                                val value = animatedValue as Float
                                                // Here v is the view that just attached, which is
                                                // the same ivHand view.
                                                v.scaleX = value
                                                v.scaleY = value
                                            }
                                        }
                                    animator.start()
                                    view.tag = animator
                                }
                                if (!ViewCompat.isAttachedToWindow(view)) {
                                    (binding.ivHand.tag as? ValueAnimator)?.cancel()
                                    binding.ivHand.tag = null
                                    return
                                }
                                // As in the attached path, the pause/resume listener is added only
                                // alongside a newly created animator.
                                if (created) view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                    override fun onViewAttachedToWindow(v: View) {
                                        (binding.ivHand.tag as? ValueAnimator)?.resume()
                                    }
                                    override fun onViewDetachedFromWindow(v: View) {
                                        (binding.ivHand.tag as? ValueAnimator)?.pause()
                                    }
                                })
                            }

                            // Nothing is needed on detach, because this one-shot listener is
                            // removed on the first attach.
                            override fun onViewDetachedFromWindow(v: View) {
                            }

                        })
                    }

                }
            }

            is MainListItemNextBinding -> {
                // A NextLevel item supplies both the previous chapter and the next course; any
                // other item stops the bind.
                val model = data[position] as? NextLevel ?: return
                binding.vm = vm
                binding.prevChapter = model.prevChapter
                binding.nextCourse = model.nextLevel
            }
            is MainListItemAdBinding -> {
                // When the item is not an ADItem, model is null, chapter binds as null and the
                // container is hidden below.
                val model = data[position] as? ADItem

                binding.chapter = model?.chapter

               // The container is shown only when an ad model is present; the else branch hides it
               // so a recycled cell stops showing an earlier ad.
               if (model?.model != null) {
                   binding.clAdContainer.visibility = View.VISIBLE
                   val ivImageAd = binding.ivImageAd
                   model.model?.let {
                       ivImageAd.visibility = View.VISIBLE
                       it.imageUrl?.let {link->
                           ImageUtil.loadPicOrGif(ivImageAd.context,link,ivImageAd,R.drawable.ic_main_lesson_default)
                       }
                   }
                   // The click listener is replaced on every bind, so it always points at the
                   // current item's ad.
                   ivImageAd.setOnClickListener {
                       model.model?.jumpAd(ivImageAd.context,"体验单元")
                   }
                   // ad_show is sent on every bind, so scrolling the cell back into view logs it
                   // again. A null id is sent as the text "null".
                   uploadMapLog(
                       "ad_show",
                       "",
                       hashMapOf(
                           "ad_location" to "体验单元",
                           "ad_id" to model.model?.id.toString()
                       )
                   )
               } else {
                   binding.clAdContainer.visibility = View.GONE
               }

            }
        }
    }

    /**
     * Type 2 has no branch of its own in onCreateViewHolder and falls into the else case there.
     * Any unknown class maps to 1, whose bind step rejects it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is Chapter -> 0
            is Lesson -> 1
            is Tail -> 2
            is Special -> 3
            is NextLevel -> 4
            is ADItem -> 5
            else -> 1
        }
    }

    /**
     * This runs on every bind of a lesson or special cell. lessonStatus 1 or 4 counts as locked,
     * and 3 or 4 as finished, so status 4 is both. A chapterIndex above 0 marks vip, and a null
     * chapter counts as 0. For example, status 4 with chapterIndex 2 sends "是" for lock, vip and
     * finish. A missing selected course is sent as "null".
     */
    private fun log(model: Lesson) {
        val s = vm.filterFlow.value?.selected?.courseName
        uploadMapLog(
            "dialog",
            "",
            hashMapOf(
                "dialog_name" to "思维闯关课时",
                "lesson_id" to (model.lessonId.toString()),
                "level" to s.toString(),
                "lesson_type" to model.getLessonTypeString(),
                "lesson_lock" to if (model.lessonStatus == 1 || model.lessonStatus == 4) "是" else "否",
                "lesson_vip" to if ((model.chapter?.chapterIndex
                        ?: 0) > 0
                ) "是" else "否",
                "lesson_finish" to if (model.lessonStatus == 3 || model.lessonStatus == 4) "是" else "否",
                "lesson_finishstatus" to "${model.stars}"
            )
        )
    }
}
