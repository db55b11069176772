/*
 * Integer keys that name textures and colors. The T_ values are the ids passed to
 * Texture.LoadTexture and later looked up with getTexID. The plain color ids 0 to 6 are compared
 * with V.PLAYER in TextureLoader to pick the player texture.
 */
package evvorix.value;

public class ID{
	
	/**
	 * Stage background textures
	 */
	public static final int T_BACK=4001;
	public static final int T_BACKB=4000;

	public static final int T_CELL=4002;
	
/**
 * Menu and stage select textures
 */
	public static final int T_COLOR=-5;
	public static final int T_LEVELBTN=5;
	public static final int T_SELECTSTAGE=6;
	public static final int T_STAGENAME=7;
	public static final int T_SMALL=8;
	public static final int T_SCHARA=9;
	public static final int T_NUMBER=-2;
	public static final int T_CHARANAME=-3;
	
	public static final int T_OVER=-11;
	/**
	 * In-game textures
	 */
	public static final int T_FONT=-1;
	public static final int T_STAGEUI=-10;
	/**
	 * Player
	 */
	public static final int T_PLAYER=100;
	/**
	 * Enemies
	 */
	public static final int T_ENEMY1=20;
	public static final int T_ENEMY2=21;
	public static final int T_ENEMY3=22;
	public static final int T_ENEMY4=23;
	
	public static final int T_BOMBER=220;
	/**
	 * Bullets
	 */
	public static final int T_OPC=29;
	/**
	 * T_OPC and T_EBRED are loaded from the same bitmap, but each gets its own texture and slot.
	 */
	public static final int T_EBRED=30;
	
	
	/**
	 * Texture ids per color
	 */
	public static final int T_RED=101;
	public static final int T_GREEN=102;
	public static final int T_BLUE=103;
	public static final int T_YELLOW=104;
	public static final int T_INDIGO=105;
	public static final int T_ORANGE=106;
	public static final int T_PURPLE=107;
	
	/**
	 * Color ids, numbered from 0
	 */
	public static final int RED=0;
	public static final int GREEN=1;
	public static final int BLUE=2;
	public static final int YELLOW=3;
	public static final int INDIGO=4;
	public static final int ORANGE=5;
	public static final int PURPLE=6;
}
