/*
 * Fills a Texture with the set needed for the current screen, chosen by the shared V.Stage and
 * V.PLAYER values. It resets the Texture first and always loads the color texture into slot 0.
 * Stages -4 to -2 then get the menu set, and every other value gets the in-game set. The in-game
 * set holds the number, UI and over textures, the player in the chosen color, enemies, bullets, a
 * per-stage background pair and a tiling cell texture. The call order fixes each texture's slot,
 * which is what Mnative.setTex receives. For example, Stage 0 with a red player fills slots 0 to
 * 12.
 */
package evvorix.value;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import javax.microedition.khronos.opengles.GL10;

import evvorix.vivishoot.R;
import evvorix.vivishoot.V;

public class TextureLoader{
	public void Load(GL10 gl,Resources res,Texture tex){
		// The reset must come first so slots restart at zero for this screen; otherwise they keep
		// climbing from the previous load toward the 200-entry limit.
		tex.reset();
		tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.color), ID.T_COLOR, gl);
		switch(V.Stage){
		case -4:
		case -3:
		case -2:
			// Stages -4, -3 and -2 share one menu set: seven textures after the color one, with
			// number ending up in slot 7.
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.selectstage),ID.T_SELECTSTAGE ,gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.levelbtn),ID.T_LEVELBTN ,gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.stagename),ID.T_STAGENAME ,gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.small),ID.T_SMALL ,gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.s_chara),ID.T_SCHARA ,gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.charaname),ID.T_CHARANAME ,gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.number),ID.T_NUMBER ,gl);
			break;
		default:
			// Any Stage outside -4 to -2 takes this branch, even one past 11. Here number lands in
			// slot 1, so its slot differs between menu and game.
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.number),ID.T_NUMBER ,gl);
			
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.stageui),ID.T_STAGEUI ,gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.over), ID.T_OVER, gl);
			// All seven colors are stored under the single key T_PLAYER, so drawing code asks for
			// the player by one id whatever the choice. A V.PLAYER outside 0 to 6 loads no player
			// texture, and getTexID(T_PLAYER) then throws.
			switch(V.PLAYER){
			case ID.RED:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.red), ID.T_PLAYER, gl);		
				break;
			case ID.GREEN:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.green), ID.T_PLAYER, gl);		
				break;
			case ID.BLUE:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.blue), ID.T_PLAYER, gl);		
				break;
			case ID.YELLOW:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.yellow), ID.T_PLAYER, gl);		
				break;
			case ID.INDIGO:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.indigo), ID.T_PLAYER, gl);		
				break;
			case ID.ORANGE:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.orange), ID.T_PLAYER, gl);		
				break;
			case ID.PURPLE:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.purple), ID.T_PLAYER, gl);		
				break;
			}
			
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.chara), ID.T_ENEMY1, gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.chara2), ID.T_ENEMY2, gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.chara3), ID.T_ENEMY3, gl);
			// The bitmap is decoded a second time for T_EBRED because LoadTexture recycles the one
			// it was given.
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.bred), ID.T_OPC, gl);
			tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.bred), ID.T_EBRED, gl);
			// Stage n from 0 to 11 loads pt(n+1) clamped under T_BACK and p(n+1) repeating under
			// T_BACKB; for Stage 3 that is pt4 and p4. A Stage past 11 loads neither, and lookups
			// of those two ids then throw.
			switch(V.Stage){
			case 0:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt1), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p1), ID.T_BACKB, gl);
				break;
			case 1:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt2), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p2), ID.T_BACKB, gl);
				break;
			case 2:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt3), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p3), ID.T_BACKB, gl);
				break;
			case 3:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt4), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p4), ID.T_BACKB, gl);
				break;
			case 4:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt5), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p5), ID.T_BACKB, gl);
				break;
			case 5:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt6), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p6), ID.T_BACKB, gl);
				break;
			case 6:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt7), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p7), ID.T_BACKB, gl);
				break;
			case 7:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt8), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p8), ID.T_BACKB, gl);
				break;
			case 8:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt9), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p9), ID.T_BACKB, gl);
				break;
			case 9:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt10), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p10), ID.T_BACKB, gl);
				break;
			case 10:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt11), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p11), ID.T_BACKB, gl);
				break;
			case 11:
				tex.LoadTexture(BitmapFactory.decodeResource(res, R.drawable.pt12), ID.T_BACK, gl);
				tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.p12), ID.T_BACKB, gl);
				break;
			}
			// Every in-game stage loads the cell texture last, with repeat wrapping, after the
			// background pair.
			tex.LoadTextureRep(BitmapFactory.decodeResource(res, R.drawable.cel), ID.T_CELL, gl);
			break;
		}
		
	}
}
