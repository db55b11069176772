/*
 * Uploads bitmaps as OpenGL textures and records, in load order, each GL texture name and the
 * caller's id. The counter count is the slot shared by texId and No, so getTexID finds an id's
 * position in No and reads the same position of texId. Each load also hands the GL name, id and
 * slot to native code through Mnative.setTex. reset rewinds the slots before a fresh set is
 * loaded.
 */
package evvorix.value;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import evvorix.manager.Mnative;

public class Texture{
	/**
	 * At most 200 loads fit between resets; the next one writes past texId and throws an index
	 * exception.
	 */
	public static final int texCount = 200;
	public int[] texId = new int[texCount];
	public ArrayList<Integer> No = new ArrayList<Integer>();

	private int count = 0;

	public void deleteTex(GL10 gl) {
		gl.glDeleteTextures(count, texId, 0);
	}
	/**
	 * An id that was never loaded gives indexOf -1 and an index exception; if an id was loaded
	 * twice, the first slot wins.
	 */
	public int getTexID(int ID) {
		return texId[No.indexOf(ID)];
	}
	/**
	 * GL textures stay allocated after a reset. deleteTex deletes only the first count names, so
	 * it has to run before reset to reach them.
	 */
	public void reset(){
		No.clear();
		count=0;
	}
	public void LoadTexture(Bitmap bmp, int ID, GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		texId[count] = textures[0];
		No.add(ID);
		Mnative.setTex(texId[count],ID,count);
		count++;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,GL10.GL_CLAMP_TO_EDGE);
		

		gl.glTexEnvf(GL10.GL_TEXTURE_ENV,GL10.GL_TEXTURE_ENV_MODE,GL10.GL_REPLACE);
		
		  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		  // The bitmap is recycled once it is uploaded, so callers must not draw or reuse it
		  // afterwards.
		  bmp.recycle();

	}

	public void LoadTextureRep(Bitmap bmp, int ID, GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		texId[count] = textures[0];
		No.add(ID);
		Mnative.setTex(texId[count],ID,count);
		count++;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
		// This differs from LoadTexture only in repeat wrapping, so texture coordinates outside 0
		// to 1 tile the image instead of stretching its edge.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,GL10.GL_REPEAT);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,GL10.GL_REPEAT);
		

		gl.glTexEnvf(GL10.GL_TEXTURE_ENV,GL10.GL_TEXTURE_ENV_MODE,GL10.GL_REPLACE);
		
		  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		  bmp.recycle();

	}
}
