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
    int i = this.random.nextInt(-1 + 2147483647);
    this.lastId = (i + 1);
    return this.lastId;
  }
}
