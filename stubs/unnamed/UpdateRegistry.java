// Stand-in for AndEngine GLES1's IEntity, the type scenes attach and physics handlers move.
// Every UpdateRegistry is an Entity (the one class that implements it).
package unnamed;

public interface UpdateRegistry {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void registerUpdateHandler(UpdateHandler pUpdateHandler);

	boolean unregisterUpdateHandler(UpdateHandler pUpdateHandler);
}
