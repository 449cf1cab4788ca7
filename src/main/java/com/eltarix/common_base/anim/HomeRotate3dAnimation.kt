package com.eltarix.common_base.anim

import android.content.Context
import android.graphics.Camera
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

/**
 * 3D旋转
 */
class HomeRotate3dAnimation(context: Context, private val mFromDegrees: Float, private val mToDegrees: Float, private val mCenterX: Float, private val mCenterY: Float, private val mDepthZ: Float, private val mReverse: Boolean, private val mAnimationView:View?,private val close:Boolean) : Animation(), Animation.AnimationListener {

    /**
     * Created in initialize; it is null before that, so a frame drawn earlier leaves the matrix
     * unchanged.
     */
    private var mCamera: Camera? = null

    var scale:Float=1f

    init {
        // Screen density, used below to scale down the perspective terms.
        scale=context.resources.displayMetrics.density
        // The animation listens to itself so it can show and hide the target view.
        this.setAnimationListener(this)
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        mCamera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val fromDegrees = mFromDegrees
        // Linear step between the angles; from -90 to 0 at time 0.5 gives -45.
        val degrees = fromDegrees + (mToDegrees - fromDegrees) * interpolatedTime

        val centerX = mCenterX
        val centerY = mCenterY
        val camera = mCamera
        val matrix = t.matrix
        camera?.save()
        //如果要产生深度的效果，我们需要将Z轴变化和图片的角度结合起来
        if (mReverse) {
            camera?.translate(0.0f, 0.0f, mDepthZ * interpolatedTime)
        } else {
            camera?.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime))
        }
        camera?.rotateX(degrees)
        camera?.getMatrix(matrix)
        // Restore matches save, so each frame starts from an untransformed camera.
        camera?.restore()

        // 图片是从图片的中心翻转的，所以我们要对图片的位置进行转换

        val matrixValue: FloatArray = FloatArray(9)
        matrix.getValues(matrixValue)
        val scale = this.scale
        // Entries 6 and 7 are the perspective terms of the 3x3 matrix; at density 3 they shrink to
        // a third.
        matrixValue[6] = matrixValue[6] / scale
        matrixValue[7] = matrixValue[7] / scale

        matrix.setValues(matrixValue)

        // Shift the pivot to the origin, rotate, then shift back, so the flip turns around
        // (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Only the closing animation hides the view; the opening one leaves it visible.
        if(close) {
            mAnimationView?.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animation) {
        mAnimationView?.visibility = View.VISIBLE
    }

    /**
     * Defaults flip from -90 to 0 degrees over 500 ms at zero depth.
     */
    class BuliderConfig constructor(private val mContext:Context){

        private var mDepthZ:Float=0f
        private var mReverse:Boolean=true
        private var mFromDegrees:Float=-90f
        private var mToDegrees:Float=0f
        private var mCenterX:Float=0f
        private var mCenterY:Float=0f
        var scale:Float =1f
        private var duration:Long=500
        var animation:HomeRotate3dAnimation?=null
        private var animationView:View?=null

        /**
         * Each call builds and starts a new animation; with no view set, nothing runs.
         */
        fun createOpenRotate3dAnimation(){
            animation = HomeRotate3dAnimation(mContext, mFromDegrees, mToDegrees, mCenterX, mCenterY, mDepthZ, mReverse,animationView,false)
            animation?.duration = duration
            animation?.interpolator = LinearInterpolator()
            animationView?.startAnimation(animation)
        }

        fun createCloseRotate3dAnimation(){
            animation = HomeRotate3dAnimation(mContext, mFromDegrees, mToDegrees, mCenterX, mCenterY, mDepthZ, mReverse,animationView,true)
            animation?.duration = duration
            animation?.interpolator = LinearInterpolator()
            animationView?.startAnimation(animation)
        }

        fun getmCenterX():Float = mCenterX

        fun getmCenterY():Float = mCenterY

        fun getmFromDegrees():Float = mFromDegrees

        fun getmToDegrees():Float = mToDegrees

        fun setDuiation(time:Long):BuliderConfig{
            duration=time
            return this
        }
        fun setView(view: View?): BuliderConfig {
            this.animationView=view
            return this
        }

        fun setmCenterX(centerX:Float):BuliderConfig{
            mCenterX=centerX
            return this
        }
        fun setmCenterY(centerY:Float):BuliderConfig{
            mCenterY=centerY
            return this
        }
        fun setmDepthZ(depthZ:Float):BuliderConfig{
            mDepthZ=depthZ
            return this
        }
        fun setmFromDegrees(fromDegrees:Float):BuliderConfig{
            mFromDegrees=fromDegrees
            return this
        }

        fun setmReverse(reverse:Boolean):BuliderConfig{
            mReverse=reverse
            return this
        }

        fun setmToDegrees(toDegrees:Float):BuliderConfig{
            mToDegrees=toDegrees
            return this
        }

        fun setScale_2(scale:Float):BuliderConfig{
            this.scale=scale
            return this
        }
    }
}
