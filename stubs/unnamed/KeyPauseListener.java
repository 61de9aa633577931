// Stand-in for AndEngine GLES1's IUpdateHandler under the name GameScene implements it by: the same update handler.
package unnamed;

public interface KeyPauseListener extends UpdateHandler {}
