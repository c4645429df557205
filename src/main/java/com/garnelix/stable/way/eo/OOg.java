/*
 * Holds a list of Geoo records plus one separate Geoo. There are no setters, so both stay null
 * unless filled reflectively.
 */
package com.garnelix.stable.way.eo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OOg {
  @Keep
  private List<Geoo> geo_00;
  @Keep
  private Geoo goog_wo;

  public final List<Geoo> getGeo_00() {
    return this.geo_00;
  }

  public final Geoo getGoog_wo() {
    return this.goog_wo;
  }

}
