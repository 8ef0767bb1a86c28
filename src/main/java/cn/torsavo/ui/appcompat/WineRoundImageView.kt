/*
 * Draws the image with four rounded corners. The view renders itself into a temporary bitmap, then
 * erases each corner's outer sliver, and copies the result to the real canvas. The erase uses a
 * DST_OUT paint, so the shape drawn only removes pixels and adds no colour. The corner size is
 * fixed at 25 by 25 pixels.
 */
package cn.torsavo.ui.appcompat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

// 圆角图片组件
class WineRoundImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {
    /**
     * Radius of each corner's curve, in pixels. The curve uses an oval twice this size, so with 25
     * on a 100x100 view the top-left oval spans 0..50.
     */
    val roundWidth: Int = 25 // 圆角宽度
    val roundHeight: Int = 25 // 圆角高度
    private val cornerPaint: Paint = Paint()
    private val bitmapPaint: Paint = Paint()

    init {
        // Under DST_OUT only the paint's alpha matters, so opaque white erases the covered pixels
        // fully. Anti-aliasing softens the cut edge.
        cornerPaint.color = -1 // 白色
        cornerPaint.isAntiAlias = true
        cornerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) // 设置混合模式
        bitmapPaint.xfermode = null
    }

    override fun draw(canvas: Canvas) {
        // Drawing into a separate bitmap confines the erase to this view's own pixels. The bitmap
        // is allocated on every draw, and createBitmap rejects a zero width or height, so this
        // needs a laid-out view.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) // 创建位图
        val canvas2 = Canvas(bitmap)
        super.draw(canvas2) // 绘制原图
        val path = Path()
        // 左上角圆角
        path.moveTo(0f, roundHeight.toFloat())
        // Each corner path traces the corner square's two outer edges, then curves back along the
        // oval. The enclosed sliver is what gets erased.
        path.lineTo(0f, 0f)
        path.lineTo(roundWidth.toFloat(), 0f)
        // The arc starts at -90 degrees, the oval's top point (25, 0). It sweeps -90 degrees to
        // the left point (0, 25), and close() joins that back to the start.
        path.arcTo(
            RectF(0f, 0f, (roundWidth * 2).toFloat(), (roundHeight * 2).toFloat()),
            -90f,
            -90f
        )
        path.close()
        canvas2.drawPath(path, cornerPaint)
// 右上角圆角
        val path2 = Path()
        path2.moveTo(width.toFloat(), roundHeight.toFloat())
        path2.lineTo(width.toFloat(), 0f)
        path2.lineTo((width - roundWidth).toFloat(), 0f)
        // The arc runs from the oval's top point (width-25, 0) clockwise to its right point
        // (width, 25), where the path started.
        path2.arcTo(
            RectF(
                (width - roundWidth * 2).toFloat(), 0f, width.toFloat(),
                (roundHeight * 2).toFloat()
            ), -90f, 90f
        )
        path2.close()
        canvas2.drawPath(path2, cornerPaint)
// 左下角圆角
        val path3 = Path()
        path3.moveTo(0f, (height - roundHeight).toFloat())
        path3.lineTo(0f, height.toFloat())
        path3.lineTo(roundWidth.toFloat(), height.toFloat())
        // The arc runs from the oval's bottom point (25, height) through 180 degrees to its left
        // point (0, height-25).
        path3.arcTo(
            RectF(
                0f, (height - roundHeight * 2).toFloat(), (roundWidth * 2).toFloat(),
                height.toFloat()
            ), 90f, 90f
        )
        path3.close()
        canvas2.drawPath(path3, cornerPaint)
// 右下角圆角
        val path4 = Path()
        path4.moveTo((width - roundWidth).toFloat(), height.toFloat())
        path4.lineTo(width.toFloat(), height.toFloat())
        path4.lineTo(width.toFloat(), (height - roundHeight).toFloat())
        // The arc runs from the oval's right point (width, height-25) clockwise to its bottom
        // point (width-25, height).
        path4.arcTo(
            RectF(
                (width - roundWidth * 2).toFloat(), (height - roundHeight * 2).toFloat(),
                width.toFloat(), height.toFloat()
            ), 0f, 90f
        )
        path4.close()
        canvas2.drawPath(path4, cornerPaint)
        // Copies the finished bitmap onto the real canvas; bitmapPaint has no blend mode, so the
        // result is drawn normally.
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint) // 绘制位图
        bitmap.recycle() // 回收位图
    }
}
