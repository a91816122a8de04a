package game.client.core.ui;

/**
 * Four pads, in the order libGDX takes them: top, left, bottom, right.
 */
public class PadValue
{
	public final float top;
	public final float left;
	public final float bottom;
	public final float right;

	public PadValue(float top, float left, float bottom, float right)
	{
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}
}
