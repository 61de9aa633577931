// Stand-in for AndEngine GLES1's IUpdateHandler: something the engine, a scene or an entity runs every update.
package unnamed;

public interface UpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
