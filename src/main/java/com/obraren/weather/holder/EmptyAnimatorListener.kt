/*
 * Implements Animator.AnimatorListener with every callback left empty, so an animator can be given
 * a listener that reacts to none of its events.
 */
package com.obraren.weather.holder

internal class EmptyAnimatorListener : android.animation.Animator.AnimatorListener {
    override fun onAnimationStart(animation: android.animation.Animator?) {
        // 动画开始
    }

    override fun onAnimationEnd(animation: android.animation.Animator?) {
        // 动画结束
    }

    override fun onAnimationCancel(animation: android.animation.Animator?) {
        // 动画取消
    }

    override fun onAnimationRepeat(animation: android.animation.Animator?) {
        // 动画重复
    }
}
