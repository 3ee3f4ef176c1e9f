/*
 * Corner styles HGCornerTreatment switches on: convex arc, straight cut or inward arc.
 */
package org.hg.lib.view;

// 拐角样式
public enum HGCornerType {
  ROUNDED,
  CUT,
  CONCAVE,
}
