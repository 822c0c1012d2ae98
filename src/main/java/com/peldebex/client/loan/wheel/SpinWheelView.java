/*
 * The constructor decodes the centre and item bitmaps and renders the eight icons at a reduced
 * size. It then lays the items out with initItems and updatePositions and starts a RotateThread.
 * Drags reach dispatchTouchEvent, which turns the finger's angle around the centre into a delta
 * added to every item's angle; updatePositions then recomputes the screen points, and invalidate
 * leads to onDraw. selectedIndex is shared: the thread writes it and onDraw enlarges the item
 * whose index matches.
 */
package com.peldebex.client.loan.wheel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.peldebex.client.R;

/**
 * Draws eight icons on a circle of the given center and radius. Dragging rotates them, lifting the
 * finger snaps them back, and a background thread highlights one at a time.
 */
public final class SpinWheelView extends View implements View.OnTouchListener {
	/**
	 * Clearing it stops this wheel's highlight thread.
	 */
	public boolean running = true;
	/**
	 * Replaced with a fresh array by initItems whenever the finger lifts.
	 */
	private WheelItem[] wheelItems;
	/**
	 * Degrees between neighbouring items: 8 × 45 = 360.
	 */
	private int angleStep;
	/**
	 * Compared with WheelItem.index, which stays with an item as it rotates, not with the array
	 * slot.
	 */
	int selectedIndex;
	private Paint linePaint = new Paint();
	private Paint dotPaint = new Paint();
	/**
	 * Only slots 0 to 7 are filled by the constructor and read by initItems.
	 */
	private Bitmap[] bitmaps = new Bitmap[10];
	private int centerX = 0;
	private int centerY = 0;
	private int radius = 0;
	/**
	 * Zero means there is no previous sample, so a real reading of exactly 0 degrees is also
	 * treated as the start of a drag.
	 */
	private int lastAngle = 0;
	private Matrix matrix = new Matrix();

	private Bitmap centerBitmap;

	private Bitmap itemBitmap;

	private int itemWidth;
	private int itemHeight;

	public SpinWheelView(Context context, int centerX, int centerY, int radius) {
		super(context);
		this.linePaint.setColor(Color.RED);
		this.linePaint.setStrokeWidth(2.0F);
		this.dotPaint.setAntiAlias(true);
		this.dotPaint.setColor(Color.WHITE);
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		this.centerBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.spinwheel_circle);
		this.itemBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.spinwheel_subcircle);
		// Icons are drawn at the item bitmap's size divided by 1.5, so that the 1.5 scale used for
		// the highlight restores about the full size. For example, 90 px becomes 60 px, and 60 ×
		// 1.5 = 90.
		this.itemWidth = ((int) (itemBitmap.getWidth() / 1.5));
		this.itemHeight = ((int) (itemBitmap.getHeight() / 1.5));
		Resources res = getResources();
		// loadBitmap sizes its output from itemWidth and itemHeight, so these calls must come
		// after those fields are set. Slot 0 reuses the drawable that set the size.
		loadBitmap(0, res.getDrawable(R.drawable.spinwheel_subcircle));
		loadBitmap(1, res.getDrawable(R.drawable.spinwheel_special));
		loadBitmap(2, res.getDrawable(R.drawable.spinwheel_sanshiershi));
		loadBitmap(3, res.getDrawable(R.drawable.spinwheel_100));
		loadBitmap(4, res.getDrawable(R.drawable.spinwheel_20));
		loadBitmap(5, res.getDrawable(R.drawable.spinwheel_taidianshiwu));
		loadBitmap(6, res.getDrawable(R.drawable.spinwheel_50));
		loadBitmap(7, res.getDrawable(R.drawable.spinwheel_sanshiershiwu));
		// initItems reads bitmaps, so it must follow the loads, and updatePositions reads
		// wheelItems, so it must follow initItems.
		initItems();
		updatePositions();
		// The thread keeps a reference to this view until running is cleared.
		new RotateThread(this).start();
	}

	/**
	 * Item i starts at 22 + 45·i degrees, giving 22, 67, 112 and so on up to 337, so the items sit
	 * between the axes rather than on them.
	 */
	private void initItems() {
		this.wheelItems = new WheelItem[8];
		int angle = 22;
		this.angleStep = 45;
		for (int i = 0; i < 8; i++) {
			WheelItem item = new WheelItem(this);
			item.angle = angle;
			angle += this.angleStep;
			item.bitmap = bitmaps[i];
			item.index = i;
			this.wheelItems[i] = item;
		}
	}

	/**
	 * The drawable is stretched to fill itemWidth × itemHeight exactly, whatever its own aspect
	 * ratio.
	 */
	private void loadBitmap(int index, Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(this.itemWidth, this.itemHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, this.itemWidth, this.itemHeight);
		drawable.draw(canvas);
		this.bitmaps[index] = bitmap;
	}

	/**
	 * Screen y grows downward, so a larger angle moves an item clockwise on screen. For example,
	 * with the centre at (200,200) and radius 100, angle 0 gives (300,200) and angle 90 gives
	 * (200,300). midX and midY hold the point halfway between the centre and the item.
	 */
	private void updatePositions() {
		for (int i = 0; i < 8; i++) {
			WheelItem item = this.wheelItems[i];
			item.x = this.centerX + (float) (this.radius
					* Math.cos(item.angle * Math.PI / 180.0D));
			item.y = this.centerY + (float) (this.radius
					* Math.sin(item.angle * Math.PI / 180.0D));
			item.midX = (this.centerX + (item.x - this.centerX) / 2.0F);
			item.midY = (this.centerY + (item.y - this.centerY) / 2.0F);
		}
	}

	/**
	 * Returns true for every action, so the view goes on receiving the whole gesture.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			float distance = (float) Math.sqrt((x - this.centerX) * (x - this.centerX)
					+ (y - this.centerY) * (y - this.centerY));
			// acos gives 0 to 180 degrees, and the sign flip for points above the centre extends
			// this to -180 to 180. For example, a finger 50 px straight above the centre gives
			// acos(0) = 90, which becomes -90. A touch exactly at the centre divides by zero,
			// producing NaN, which the int cast turns into 0.
			int currentAngle = (int) (Math.acos((x - this.centerX) / distance) * 180.0D / Math.PI);
			if (y < this.centerY) {
				currentAngle = -currentAngle;
			}
			int delta;
			if (this.lastAngle != 0) {
				delta = currentAngle - this.lastAngle;
			} else {
				delta = 0;
			}
			this.lastAngle = currentAngle;
			// At most one correction is applied per move, and 360 itself is kept, since the test
			// is > 360. For example, 350 + 20 = 370 becomes 10.
			for (int i = 0; i < 8; i++) {
				wheelItems[i].angle += delta;
				if (wheelItems[i].angle > 360)
					wheelItems[i].angle -= 360;
				else if (wheelItems[i].angle < 0)
					wheelItems[i].angle += 360;
			}

			updatePositions();
			invalidate();
			break;

		case MotionEvent.ACTION_UP:
			// Lifting the finger rebuilds the items, which returns them to their starting angles,
			// and forgets the last sample, so the next drag starts without a jump.
			this.lastAngle = 0;
			initItems();
			updatePositions();
			invalidate();
			break;
		}

		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The -5 and +3 shift the centre image slightly left and down from the exact centre.
		canvas.drawBitmap(this.centerBitmap, this.centerX
				- centerBitmap.getWidth() / 2 - 5, this.centerY
				- this.centerBitmap.getHeight() / 2 + 3, linePaint);
		for (int i = 0; i < 8; i++) {

			Bitmap icon = wheelItems[i].bitmap;
			float x = wheelItems[i].x;
			float y = wheelItems[i].y;
			int index = wheelItems[i].index;
			// Each item position also gets a 2 px red point beneath its icon.
			canvas.drawPoint(x, y, this.linePaint);
			if (selectedIndex == index) {
				// Scaling about the origin and then translating by 0.75 × size, which is half the
				// scaled size, centres the enlarged icon on (x, y). For example, with itemWidth 60
				// the scaled width is 90 and the offset is 45.
				this.matrix.setScale(1.5F, 1.5F);
				this.matrix.postTranslate(x - itemWidth * 0.75F, y - itemHeight
						* 0.75F);
				canvas.drawBitmap(icon, this.matrix, null);
			} else {
				// The integer halves of the icon size centre the unscaled icon on the item point.
				canvas.drawBitmap(icon,
						x - icon.getWidth() / 2, y - icon
								.getHeight() / 2, null);
			}
		}
	}

	/**
	 * Returns false, leaving the event to other handlers; dragging is handled in
	 * dispatchTouchEvent.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
