/*
 * Decides whether two collidable objects touch. detectCollision turns each object's top-left
 * position and size into a centre and half-extents, then picks a rectangle/rectangle,
 * circle/rectangle or circle/circle test from their types. Any other pairing of types returns
 * false. Every test shrinks the allowed contact distance by REDUCE, so shapes must overlap by
 * about a fifth before they count as touching. The four Point fields are static scratch values
 * that each call overwrites, so at least one instance must be constructed before detectCollision
 * can run.
 */
package com.game.chickenrun;

import com.game.chickenrun.ICollision.Type;

public class
CollisionUtility 
{

	//---------------------------------------
	// CONSTANTS
	//---------------------------------------
	private static final double REDUCE = 0.8;
	
	
	//---------------------------------------
	// VARIABLES
	//---------------------------------------
	private static Point mCentPoint1;
	private static Point mCentPoint2;
	private static Point mDimPoint1;
	private static Point mDimPoint2;

	//---------------------------------------
	// METHODS
	//---------------------------------------
	public CollisionUtility()
	{
		// The constructor assigns static fields, so each new instance replaces the points shared
		// by all instances.
		mCentPoint1 = new Point();
		mCentPoint2 = new Point();
		mDimPoint1 = new Point();
		mDimPoint2 = new Point();
	}
	
	
	/**
	 * Compares the distance between centres with 80% of the radius sum. For example, centres (0,0)
	 * and (6,8) give distance 10, and radii 5 and 8 allow 13*0.8=10.4, so they touch.
	 */
	private boolean isTouchingCircleCircle(final Point crCent1, final Point crCent2,final double crRad1, final double crRad2)
	{
		final double x = crCent1.x - crCent2.x;
		final double y = crCent1.y - crCent2.y;
		final double dist = Math.sqrt(x*x + y*y);
		
		return (dist <= (crRad1 + crRad2) * REDUCE);
	}

	/**
	 * Takes the gap left after subtracting the circle radius from the centre distance and splits
	 * it into x and y parts by angle. Each part is compared with 80% of the rectangle's
	 * half-extent. Example: centres 10 apart on x with radius 4 gives alpha 6, so dx=6 and dy=0; a
	 * half-width of 8 allows 6.4, so they touch. A negative alpha (centres closer than the radius)
	 * always passes.
	 */
	private boolean isTouchingCircleRect(final Point crCent, final Point recCent, final double crRad,final Point recDim)
	{
		final double x = crCent.x - recCent.x;
		final double y = crCent.y - recCent.y;
		final double dist = Math.sqrt(x*x + y*y);
		final double alpha = dist - crRad;
		// When both centres share the same y, theta is pi/2 and dx takes the full alpha; at the same
		// centre it is 0.
		final double theta = Math.atan2(Math.abs(x), Math.abs(y));
		final double dx = alpha*Math.sin(theta);
		final double dy = alpha*Math.cos(theta);
		
		return ((dx <= recDim.x*REDUCE) && (dy <= recDim.y*REDUCE));
	}
		
	/**
	 * Axis-aligned test: on each axis the centre gap must not exceed 80% of the summed
	 * half-extents. Half-widths 10 and 5 allow a centre gap of up to 12 on x.
	 */
	private boolean isTouchingRectRect(final Point recCent1, final Point recCent2, final Point recDim1,final Point recDim2)
	{
		final double actualContactDistX = Math.abs(recCent1.x - recCent2.x);
		final double actualContactDistY = Math.abs(recCent1.y - recCent2.y);
		final double allowedContactDistX = (recDim1.x + recDim2.x);
		final double allowedContactDistY = (recDim1.y + recDim2.y);
		
		return actualContactDistX <= REDUCE*allowedContactDistX && 
				actualContactDistY <= REDUCE*allowedContactDistY;
	}

    public boolean detectCollision(final ICollision sprite1, final ICollision sprite2)
    {
	    final float contactDistX1 = sprite1.getWidth() / 2;
	    final float contactDistY1 = sprite1.getHeight() / 2;
	    
		final float centerX1 = sprite1.getX() + contactDistX1;
		final float centerY1 = sprite1.getY() + contactDistY1;
		
		final float contactDistX2 = sprite2.getWidth() / 2;
	    final float contactDistY2 = sprite2.getHeight() / 2;
	    
		final float centerX2 = sprite2.getX() + contactDistX2;
		final float centerY2 = sprite2.getY() + contactDistY2;	
	    
		mCentPoint1.set(centerX1 , centerY1);
		mCentPoint2.set(centerX2 , centerY2);
		mDimPoint1.set(contactDistX1 ,contactDistY1 );
		mDimPoint2.set(contactDistX2, contactDistY2);
	    
	    final Type type1 = sprite1.getType();
	    final Type type2 = sprite2.getType();
	    
	    // The circle is always passed first to isTouchingCircleRect, which is why the Rect/Circle
	    // case swaps the arguments. A circle's radius is half its height against a rectangle, but
	    // half its width against another circle.
	    return (type1 == Type.Rect && type2 == Type.Rect ? isTouchingRectRect(mCentPoint1 ,mCentPoint2,mDimPoint1 ,mDimPoint2) : 
					(type1 == Type.Rect && type2 == Type.Circle ? isTouchingCircleRect(mCentPoint2,mCentPoint1,contactDistY2,mDimPoint1):
					(type1 == Type.Circle && type2 == Type.Rect ? isTouchingCircleRect(mCentPoint1,mCentPoint2,contactDistY1,mDimPoint2):
					 (type1 == Type.Circle && type2 == Type.Circle ? isTouchingCircleCircle(mCentPoint1,mCentPoint2,contactDistX1,contactDistX2) : false))));
    }

    
    /**
     * Mutable coordinate pair reused as a centre or a half-extent; new points start at (-1,-1)
     * until set is called.
     */
    private class Point
	{
		public double x;
		public double y;
		
		public Point(){ this.x = -1.0f;this.y = -1.0f;}
		public void set(final double px , final double py)
		{
			x = px;
			y = py;
		}
	}
    
}
