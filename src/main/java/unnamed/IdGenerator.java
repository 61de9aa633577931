/*
 * One shared instance draws ids from a single Random, remembering the last id drawn.
 */
package unnamed;

import java.util.Random;

public class IdGenerator
{
  private static final IdGenerator INSTANCE = new IdGenerator();
  private int lastId;
  private Random random = new Random();

  private IdGenerator()
  {
  }

  static IdGenerator getInstance()
  {
    return INSTANCE;
  }

  final int nextId()
  {
    // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2, so adding 1 gives 1 to MAX_VALUE - 1; the
    // value is never zero or negative, but repeats are possible.
    this.lastId = this.random.nextInt(Integer.MAX_VALUE - 1) + 1;
    return this.lastId;
  }
}
