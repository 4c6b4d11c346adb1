/*
 * Edits a ConstraintLayout's constraints through two ConstraintSet snapshots. The target set is
 * cloned from the layout once, at construction, so applyTargetSet and beginTransitionAndApply put
 * back the constraints the layout had then. For new changes, cloneAndGetBuilder or beginTransition
 * copies the layout's present constraints into the working set and returns the one shared builder.
 * Its chained calls change only that set until the builder's apply() writes it to the layout.
 * Calling beginTransition first makes that later write animate.
 */
package com.obraren.tools.utils.ktx

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

class ConstraintUtil(private val layout: ConstraintLayout) {

    /**
     * Creates the builder on first use; every later call gets this same instance, which always
     * edits currentSet.
     */
    private val builderLazy = lazy {
        ConstraintBuilder()
    }

    private val builder: ConstraintBuilder by builderLazy

    /**
     * Working set; it is empty until cloneAndGetBuilder copies the layout into it, so builder
     * edits made before that start from no constraints.
     */
    private val currentSet = ConstraintSet()

    private val targetSet = ConstraintSet().apply {
        clone(layout)
    }

    fun applyTargetSet() {
        targetSet.applyTo(layout)
    }

    /**
     * TransitionManager animates the layout changes of the next frame, so the transition must
     * begin before the set is applied.
     */
    fun beginTransitionAndApply() {
        TransitionManager.beginDelayedTransition(layout)
        targetSet.applyTo(layout)
    }

    fun beginTransition(): ConstraintBuilder? {
        TransitionManager.beginDelayedTransition(layout)
        return cloneAndGetBuilder()
    }


    /**
     * Cloning again on each call drops any edits from an earlier builder chain that were never
     * applied.
     */
    fun cloneAndGetBuilder(): ConstraintBuilder {
        currentSet.clone(layout)
        return builder
    }

    inner class ConstraintBuilder {

        fun apply() {
            currentSet.applyTo(layout)
        }

        /**
         * constraint is an anchor side such as ConstraintSet.TOP, not a view id; only that side of
         * view is cleared.
         */
        fun clearAnchor(view: Int, constraint: Int): ConstraintBuilder {
            currentSet.clear(view, constraint)
            return this
        }

        /**
         * Removes every constraint of each given view; with no ids it does nothing.
         */
        fun clearConstraints(@IdRes vararg view: Int): ConstraintBuilder {
            view.forEach {
                currentSet.clear(it)
            }
            return this
        }

        fun connectBottomToBottom(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.BOTTOM, constraint, ConstraintSet.BOTTOM)
            return this
        }

        fun connectBottomToTop(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.BOTTOM, constraint, ConstraintSet.TOP)
            return this
        }

        fun connectLeftToLeft(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.LEFT, constraint, ConstraintSet.LEFT)
            return this
        }


        fun connectLeftToRight(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.LEFT, constraint, ConstraintSet.RIGHT)
            return this
        }


        fun connectRightToLeft(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.RIGHT, constraint, ConstraintSet.LEFT)
            return this
        }


        fun connectRightToRight(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.RIGHT, constraint, ConstraintSet.RIGHT)
            return this
        }

        fun connectTopToBottom(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.TOP, constraint, ConstraintSet.BOTTOM)
            return this
        }

        fun connectTopToTop(
            @IdRes view: Int,
            @IdRes constraint: Int
        ): ConstraintBuilder {
            currentSet.connect(view, ConstraintSet.TOP, constraint, ConstraintSet.TOP)
            return this
        }


        /**
         * Margins are in pixels and only take effect on a side that has a connection.
         */
        fun setBottomMargin(
            @IdRes view: Int,
            margin: Int
        ): ConstraintBuilder {
            currentSet.setMargin(view, ConstraintSet.BOTTOM, margin)
            return this
        }

        fun setLeftMargin(
            @IdRes view: Int,
            margin: Int
        ): ConstraintBuilder {
            currentSet.setMargin(view, ConstraintSet.LEFT, margin)
            return this
        }

        fun setRightMargin(
            @IdRes view: Int,
            margin: Int
        ): ConstraintBuilder {
            currentSet.setMargin(view, ConstraintSet.RIGHT, margin)
            return this
        }

        fun setTopMargin(
            @IdRes view: Int,
            margin: Int
        ): ConstraintBuilder {
            currentSet.setMargin(view, ConstraintSet.TOP, margin)
            return this
        }

        /**
         * The lambda form resolves to Kotlin's apply scope function, so this returns the builder
         * for chaining and does not write to the layout; for example setMargins(id, 8, 0, 8, 0)
         * sets left and right to 8 and top and bottom to 0.
         */
        fun setMargins(
            @IdRes view: Int,
            l: Int,
            t: Int,
            r: Int,
            b: Int
        ) = apply {
            setLeftMargin(view, l)
            setTopMargin(view, t)
            setRightMargin(view, r)
            setBottomMargin(view, b)
        }

        /**
         * size takes pixels or ConstraintSet constants such as WRAP_CONTENT or MATCH_CONSTRAINT.
         */
        fun setHeight(@IdRes view: Int, size: Int) = apply {
            currentSet.constrainHeight(view, size)
        }


        fun setWidth(@IdRes view: Int, size: Int) = apply {
            currentSet.constrainWidth(view, size)
        }

    }
}
