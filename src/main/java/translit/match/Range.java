/*
 * Immutable span from start to end with a cost.
 */
package translit.match;

public final class Range
{
	public final int start, end, cost;

	public Range(int start, int end, int cost)
	{
		this.start = start;
		this.end = end;
		this.cost = cost;
	}

	/**
	 * Two ranges are equal only when all three fields match.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Range))
			return false;
		Range that = (Range) obj;
		return start == that.start && end == that.end && cost == that.cost;
	}

	@Override
	public int hashCode()
	{
		// Combines the same three fields, so equal ranges hash alike.
		return (start * 31 + end) * 31 + cost;
	}
}
