/*
 * Stand-in for the sliding-up-panel library, which no registry serves; written from
 * MainActivity's calls only. Its first child is the content, its second the panel, of which a
 * strip shows at the bottom while collapsed. Dragging moves the panel; on release it settles
 * collapsed, anchored or expanded, whichever is nearest.
 */
package slidingpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

	public interface PanelSlideListener {
		void onPanelSlide(View panel, float slideOffset);

		void onPanelCollapsed(View panel);

		void onPanelExpanded(View panel);

		void onPanelAnchored(View panel);
	}

	private final int collapsedHeight;
	private final int shadowHeight;
	private final int touchSlop;
	private Drawable shadowDrawable;
	private float anchorPoint = 1f;
	private PanelSlideListener listener;
	/** 0 is collapsed, 1 expanded. */
	private float slideOffset;
	private float downY;
	private float downOffset;
	private boolean dragging;

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// The collapsed strip height is fixed at 68dp here and the XML attributes are ignored,
		// whereas the library lets layout attributes set the panel height.
		collapsedHeight = (int) (68 * density);
		shadowHeight = (int) (4 * density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setShadowDrawable(Drawable drawable) {
		shadowDrawable = drawable;
		invalidate();
	}

	public void setAnchorPoint(float anchorPoint) {
		this.anchorPoint = anchorPoint;
	}

	public void setPanelSlideListener(PanelSlideListener listener) {
		this.listener = listener;
	}

	private View panel() {
		return getChildAt(1);
	}

	private int slideRange() {
		return getMeasuredHeight() - collapsedHeight;
	}

	private int panelTop() {
		return getMeasuredHeight() - collapsedHeight - (int) (slideRange() * slideOffset);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		getChildAt(0).measure(exactWidth,
				MeasureSpec.makeMeasureSpec(height - collapsedHeight, MeasureSpec.EXACTLY));
		panel().measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View content = getChildAt(0);
		content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
		int top = panelTop();
		panel().layout(0, top, panel().getMeasuredWidth(), top + panel().getMeasuredHeight());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			startDrag(ev);
			return false;
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getY() - downY) > touchSlop && dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startDrag(ev);
			return dragging;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				moveTo(downOffset + (downY - ev.getY()) / slideRange());
			}
			return dragging;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				settle();
			}
			return true;
		}
		return false;
	}

	private void startDrag(MotionEvent ev) {
		downY = ev.getY();
		downOffset = slideOffset;
		dragging = downY >= panelTop();
	}

	private void moveTo(float offset) {
		slideOffset = Math.max(0f, Math.min(1f, offset));
		requestLayout();
		invalidate();
		if (listener != null) {
			listener.onPanelSlide(panel(), slideOffset);
		}
	}

	/** Snaps to the nearest of collapsed, anchored and expanded, and tells the listener. */
	private void settle() {
		float target = 0f;
		for (float stop : new float[] { anchorPoint, 1f }) {
			if (Math.abs(stop - slideOffset) < Math.abs(target - slideOffset)) {
				target = stop;
			}
		}
		// In this stub the panel jumps straight to the target, whereas the library animates it
		// there.
		moveTo(target);
		if (listener == null) {
			return;
		}
		if (target == 0f) {
			listener.onPanelCollapsed(panel());
		} else if (target == 1f) {
			listener.onPanelExpanded(panel());
		} else {
			listener.onPanelAnchored(panel());
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (shadowDrawable != null) {
			int top = panelTop();
			shadowDrawable.setBounds(0, top - shadowHeight, getWidth(), top);
			shadowDrawable.draw(canvas);
		}
	}
}
