/*
 * A plain data holder with one string, two string lists and one nullable Boolean. It has no
 * setters or constructor, so the fields stay null unless something fills them reflectively; @Keep
 * keeps their names through code shrinking.
 */
package com.garnelix.stable.way.eo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Geoo {
  @Keep
  private String bbnc_s;
  @Keep
  private List<String> geuw_82;
  @Keep
  private List<String> hsu_k;
  @Keep
  private Boolean nnbx_l;

  public final String getBbnc_s() {
    return this.bbnc_s;
  }

  public final List<String> getGeuw_82() {
    return this.geuw_82;
  }

  public final List<String> getHsu_k() {
    return this.hsu_k;
  }

  public final Boolean getNnbx_l() {
    return this.nnbx_l;
  }

}
