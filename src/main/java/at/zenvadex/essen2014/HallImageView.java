/*
 * Shows a hall map as a zoomable image and paints up to two markers on it: a star at a target
 * booth and a figure at the user's own booth. Booth coordinates come from main.getBoothPosition as
 * a pair whose car is x and whose cdr is y. They are read in the constructor, and setMeBooth can
 * replace the figure's position later. The first onDraw after a reset derives a scale factor and
 * pixel offsets from the view and bitmap sizes, then caches them with both decoded icons for later
 * draws. free clears that cache and swaps in a placeholder image, so the next draw recomputes
 * everything.
 */
package at.zenvadex.essen2014;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import gnu.kawa.functions.AddOp;
import gnu.mapping.Promise;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;
import gnu.math.RatNum;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import kawa.lib.lists;

public class HallImageView extends ImageViewTouch {
    public Context context = null;
    public Bitmap star$Mnicon = null;
    public Bitmap meeple$Mnicon = null;
    public String hall = null;
    public String booth = null;
    public String me$Mnbooth = null;
    /**
     * False until onDraw has computed the cached factor, offsets and icons; initFields and free
     * set it back to false.
     */
    public boolean initialised$Qu;
    /**
     * Star position in unscaled image pixels; zero on either axis means no star is drawn, which is
     * also the state when no booth was given.
     */
    public int icon$Mnx;
    public int icon$Mny;
    /**
     * Pixel shift added to every icon position: minus half the star's size, plus the margin around
     * the fitted image on the axis that has spare room.
     */
    public int offset$Mnx;
    public int offset$Mny;
    /**
     * Figure position in unscaled image pixels, with the same zero-means-hidden rule as the star.
     */
    public int me$Mnx;
    public int me$Mny;
    /**
     * View pixels per image pixel when the whole image is fitted into the view.
     */
    public double factor;

    private void initFields() {
        this.initialised$Qu = false;
    }
    
    /**
     * Clearing the flag makes the next onDraw rebuild the cached values against whatever drawable
     * is then set; the method returns Kawa's empty Values.
     */
    public Object free() {
        this.initialised$Qu = false;
        setImageResource(R.drawable.eye);
        return Values.empty;
    }
    public void setMeBooth(Object meBooth) {
        {
            common.log$V("essen2014", "setMeBooth: ~a", new Object[] {meBooth});
            // A null booth leaves the stored booth and the figure's position unchanged.
            if (meBooth != null) {
                Object position;
                Object forced = Promise.force(meBooth);
                // The forced value is turned into a string for the lookup, and the same string
                // becomes the stored booth below.
                position = main.getBoothPosition(context, this.hall, forced == null ? null : forced.toString());
                common.log$V("essen2014", "me-x: ~a, me-y: ~a", new Object[] {lists.car.apply1(position), lists.cdr.apply1(position)});
                this.me$Mnbooth = forced == null ? null : forced.toString();
                {
                    Object value;
                    int coordinate;
                    
                    // Forcing resolves a lazy value first; anything that is not a Number raises
                    // WrongType naming the field.
                    value = Promise.force(lists.car.apply1(position));
                    try {
                        coordinate = ((Number) value).intValue();
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "me-x", -2, value);
                    }
                    this.me$Mnx = coordinate;
                    
                    value = Promise.force(lists.cdr.apply1(position));
                    try {
                        coordinate = ((Number) value).intValue();
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "me-y", -2, value);
                    }
                    this.me$Mny = coordinate;
                    
                    // Requests a redraw so the figure moves to the new booth at once; the cached
                    // factor and offsets stay valid because the hall image is unchanged.
                    this.invalidate();
                }}
        }
    }
    /**
     * Stores the lookup inputs, sets the hall picture and reads both booth positions; a null booth
     * or me-booth leaves that icon's coordinates at zero, so it is not drawn.
     */
    public HallImageView(Context context, String hall, String booth, String meBooth) {
        super(context, null);
        this.initFields();
        {
            Object position = null;
            
            this.context = context;
            this.hall = hall;
            this.booth = booth;
            this.me$Mnbooth = meBooth;
            int drawableId = main.hall$To$Drawable(this.hall);
            // -1 marks an unknown hall, in which case no hall picture is set and only the error is
            // logged.
            if (drawableId != -1) {
                setImageResource(drawableId);
            }
            else {
                common.log$V("essen2014", "hall not found: ~a", new Object[] {this.hall});
            }
            
            // MATRIX scale type lets the ImageViewTouch base class place and zoom the bitmap
            // through its own matrix.
            setScaleType(ImageView.ScaleType.MATRIX);
            
            if (this.booth != null) {
                
                position = main.getBoothPosition(context, this.hall, this.booth);
                
                {
                    Object value;
                    int coordinate;
                    
                    value = Promise.force(lists.car.apply1(position));
                    try {
                        coordinate = ((Number) value).intValue();
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "icon-x", -2, value);
                    }
                    this.icon$Mnx = coordinate;
                    
                    value = Promise.force(lists.cdr.apply1(position));
                    try {
                        coordinate = ((Number) value).intValue();
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "icon-y", -2, value);
                    }
                    this.icon$Mny = coordinate;
                }}
            
            if (this.me$Mnbooth != null) {
                
                position = main.getBoothPosition(context, this.hall, this.me$Mnbooth);
                
                {
                    Object value;
                    int coordinate;
                    
                    value = Promise.force(lists.car.apply1(position));
                    try {
                        coordinate = ((Number) value).intValue();
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "me-x", -2, value);
                    }
                    this.me$Mnx = coordinate;
                    
                    value = Promise.force(lists.cdr.apply1(position));
                    try {
                        coordinate = ((Number) value).intValue();
                    } catch (ClassCastException  e) {
                        throw new WrongType(e, "me-y", -2, value);
                    }
                    this.me$Mny = coordinate;
                }}
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        {
            super.onDraw(canvas);
            
            // The sizes are taken here rather than in the constructor because getWidth and
            // getHeight are only known once the view has been laid out.
            if (!this.initialised$Qu) { 
                Bitmap star = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_tiny);
                Bitmap meeple = BitmapFactory.decodeResource(this.getResources(), R.drawable.user_red);
                
                Drawable drawable = this.getDrawable();
                BitmapDrawable bitmapDrawable;
                try {
                    // A drawable that is not a BitmapDrawable raises WrongType; a missing drawable
                    // leaves image null and both image sizes 0.
                    bitmapDrawable = (BitmapDrawable) drawable;
                } catch (ClassCastException  e) {
                    throw new WrongType(e, "bd", -2, drawable);
                }
                Bitmap image = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
                double imageWidth = image != null ? image.getWidth() : 0.0;
                double imageHeight = image != null ? image.getHeight() : 0.0;
                double viewWidth = this.getWidth();
                double viewHeight = this.getHeight();
                // the image fits the view's height when it is relatively narrower than the view, else its width
                boolean portrait = imageWidth / imageHeight < viewWidth / viewHeight;
                // Example: a 1000x500 image in an 800x800 view compares ratio 2 with 1, so
                // portrait is false and fact is 800/1000 = 0.8, giving a scaled image of 800x400.
                double fact = portrait ? viewHeight / imageHeight : viewWidth / imageWidth;
                
                // centre the icon on its position and shift by the margin left around the scaled image
                Object rawOffsetX = Promise.force(AddOp.$Pl.apply2(AddOp.$Mn.apply1(RatNum.make(IntNum.make(star.getWidth()), main.INT_TWO)),
                        portrait ? Double.valueOf((viewWidth - fact * imageWidth) / 2) : main.INT_ZERO));
                // Continuing the example with a 20x20 star: offsetX is -20/2 + 0 = -10 and offsetY
                // is -10 + (800 - 0.8*500)/2 = -10 + 200 = 190.
                int offsetX;
                try {
                    offsetX = ((Number) rawOffsetX).intValue();
                } catch (ClassCastException  e) {
                    throw new WrongType(e, "off-x", -2, rawOffsetX);
                }
                Object rawOffsetY = Promise.force(AddOp.$Pl.apply2(AddOp.$Mn.apply1(RatNum.make(IntNum.make(star.getHeight()), main.INT_TWO)),
                        portrait ? main.INT_ZERO : Double.valueOf((viewHeight - fact * imageHeight) / 2)));
                int offsetY;
                try {
                    offsetY = ((Number) rawOffsetY).intValue();
                } catch (ClassCastException  e) {
                    throw new WrongType(e, "off-y", -2, rawOffsetY);
                }
                
                // Both icons share these offsets, which are built from the star's size only.
                this.offset$Mnx = offsetX;
                this.offset$Mny = offsetY;
                this.factor = fact;
                this.star$Mnicon = star;
                this.meeple$Mnicon = meeple;
                this.initialised$Qu = true;
            }
            
            // Zero on either axis counts as no booth, so the star is drawn only when both
            // coordinates are non-zero.
            if (!(icon$Mnx == 0)) { if (!(icon$Mny == 0)) { { 
                Paint p;
                Matrix m;
                
                p = new Paint();
                m = getDisplayMatrix();
                // The translation is applied before the display matrix, so the icon is placed in
                // fitted-image space and then pans and zooms with the picture; in the example a
                // booth at (100, 50) becomes (-10 + 80, 190 + 40) = (70, 230).
                m.preTranslate(this.offset$Mnx + (float) this.factor * this.icon$Mnx, this.offset$Mny + (float) this.factor * this.icon$Mny);
                canvas.drawBitmap(star$Mnicon, m, p);
            }}}
            
            if (!(me$Mnx == 0)) { if (!(me$Mny == 0)) { { 
                Paint p;
                Matrix m;
                
                p = new Paint();
                m = getDisplayMatrix();
                // Same placement as the star, using the figure's booth coordinates and the
                // star-based offsets.
                m.preTranslate(this.offset$Mnx + (float) this.factor * this.me$Mnx, this.offset$Mny + (float) this.factor * this.me$Mny);
                canvas.drawBitmap(meeple$Mnicon, m, p);
            }}}
            
        }
    }
    
}
