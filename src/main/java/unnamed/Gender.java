/*
 * Three constants, NONE, MALE and FEMALE, in that ordinal order.
 */
package unnamed;

public enum Gender
{
	NONE,
	MALE,
	FEMALE
}
