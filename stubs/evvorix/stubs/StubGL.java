// Stand-in for the OpenGL ES renderer, which Robolectric lacks: a GL10 that draws nothing and
// answers glGenTextures with fresh texture names, so the renderer callbacks can run.
package evvorix.stubs;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StubGL {

	private static int nextName = 1;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							names[(Integer) args[2] + i] = nextName++;
						}
					}
					if (method.getName().equals("hashCode")) {
						return System.identityHashCode(proxy);
					}
					if (method.getName().equals("equals")) {
						return proxy == args[0];
					}
					// glGetError would throw NullPointerException here, unlike GL.
					return null;
				});
	}
}
