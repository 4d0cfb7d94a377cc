/*
 * Immutable holder of three int values, each set once in the constructor.
 */
package model;

public final class SectionItem {
  public final int first;
  public final int second;
  public final int third;

  public SectionItem(int first, int second, int third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
