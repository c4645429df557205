/*
 * A flat record of optional strings, numbers and one org.json object that is filled through
 * setters and then queued as a single Gson JsonObject on DeviceInfo.pending. inList serializes
 * every field except json with a fresh Gson and parses the text back into a tree. It then copies
 * each key of the json object into that tree under an "inlay>" prefix, always as a string value.
 * Field names become the JSON member names, so renaming a field changes the output; @Keep on the
 * class keeps them through shrinking. The queued JsonObject is the same type that LvCall.upInfo
 * sends as its body list.
 */
package com.garnelix.stable.way.eo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import app.layout.DeviceInfo;

import com.google.gson.internal.Streams;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;

import org.json.JSONObject;

@Keep
public final class InforUp {
  private String adduce;
  private String adrenal;
  private String align;
  private String beau;
  private String boxcar;
  private String bunk;
  private String chao;
  /**
   * The only Integer field. In the JSON it comes out as a number, not a string.
   */
  private Integer chevy;
  private String cranston;
  private Long date;
  private String eleventh;
  private String epstein;
  private String fedora;
  private String floe;
  private Long gate;
  private String gloss;
  private String hindi;
  private Long holdover;
  private String humdrum;
  /**
   * Extra pairs that inList merges under the "inlay>" prefix instead of serializing them as a
   * field. inList sets this field to null and never restores it.
   */
  private org.json.JSONObject json;
  private String kin;
  private String lath;
  private Long liggett;
  private String map;
  private String nebulae;
  private Long neo;
  private String neutron;
  private String passband;
  private String pinball;
  private String planet;
  private String prompt;
  private String rampant;
  private Long ridicule;
  private Long slide;
  private Long talky;
  private String textual;
  private String tristan;
  private String ubiquity;
  private String xi;
  public final String getAdduce() {
    return this.adduce;
  }

  public final String getAdrenal() {
    return this.adrenal;
  }

  public final String getAlign() {
    return this.align;
  }

  public final String getBeau() {
    return this.beau;
  }

  public final String getBoxcar() {
    return this.boxcar;
  }

  public final String getBunk() {
    return this.bunk;
  }

  public final String getChao() {
    return this.chao;
  }

  public final Integer getChevy() {
    return this.chevy;
  }

  public final String getCranston() {
    return this.cranston;
  }

  public final Long getDate() {
    return this.date;
  }

  public final String getEleventh() {
    return this.eleventh;
  }

  public final String getEpstein() {
    return this.epstein;
  }

  public final String getFedora() {
    return this.fedora;
  }

  public final String getFloe() {
    return this.floe;
  }

  public final Long getGate() {
    return this.gate;
  }

  public final String getGloss() {
    return this.gloss;
  }

  public final String getHindi() {
    return this.hindi;
  }

  public final Long getHoldover() {
    return this.holdover;
  }

  public final String getHumdrum() {
    return this.humdrum;
  }

  public final org.json.JSONObject getJson() {
    return this.json;
  }

  public final String getKin() {
    return this.kin;
  }

  public final String getLath() {
    return this.lath;
  }

  public final Long getLiggett() {
    return this.liggett;
  }

  public final String getMap() {
    return this.map;
  }

  public final String getNebulae() {
    return this.nebulae;
  }

  public final Long getNeo() {
    return this.neo;
  }

  public final String getNeutron() {
    return this.neutron;
  }

  public final String getPassband() {
    return this.passband;
  }

  public final String getPinball() {
    return this.pinball;
  }

  public final String getPlanet() {
    return this.planet;
  }

  public final String getPrompt() {
    return this.prompt;
  }

  public final String getRampant() {
    return this.rampant;
  }

  public final Long getRidicule() {
    return this.ridicule;
  }

  public final Long getSlide() {
    return this.slide;
  }

  public final Long getTalky() {
    return this.talky;
  }

  public final String getTextual() {
    return this.textual;
  }

  public final String getTristan() {
    return this.tristan;
  }

  public final String getUbiquity() {
    return this.ubiquity;
  }

  public final String getXi() {
    return this.xi;
  }

  /**
   * Builds one JsonObject from the current field values and appends it to the shared
   * DeviceInfo.pending queue. The append is the last step, so any failure before it queues
   * nothing. By that point, though, the json field has already been cleared.
   */
  public final void inList() {
    try {
      // The extras are taken aside and the field is nulled before serializing. Otherwise Gson
      // would reflect over the JSONObject's internal fields. After this call getJson returns null,
      // so a second inList adds no prefixed keys.
      org.json.JSONObject extra = this.json;
      this.json = null;
      Gson gson = new Gson();
      StringWriter writer = new StringWriter();
      try {
        // A default Gson skips null fields, so only set values appear. For example, if only
        // adduce="a" and chevy=3 are set, the output is {"adduce":"a","chevy":3}.
        gson.toJson(this, InforUp.class, gson.newJsonWriter(writer));
      } catch (IOException e) {
        throw new JsonIOException(e);
      }
      JsonElement element;
      try {
        // The text Gson just wrote is read back into a tree so that members can be added by key.
        // Any token left after the first value counts as a syntax error.
        JsonReader jsonReader = new JsonReader(new StringReader(writer.toString()));
        element = Streams.parse(jsonReader);
        if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
          throw new JsonSyntaxException("Did not consume the entire document.");
        }
      } catch (MalformedJsonException e) {
        throw new JsonSyntaxException(e);
      } catch (IOException e) {
        throw new JsonIOException(e);
      } catch (NumberFormatException e) {
        throw new JsonSyntaxException(e);
      }
      // Serializing a class instance writes a JSON object, and this check guards the cast below.
      if (!(element instanceof JsonObject)) {
        throw new IllegalStateException("Not a JSON Object: " + element);
      }
      JsonObject result = (JsonObject) element;
      if (extra != null) {
        Iterator<String> keys = extra.keys();
        if (keys != null) {
          while (keys.hasNext()) {
            String key = keys.next();
            // Builds the key by concatenation, so key "city" becomes "inlay>city".
            String prefixedKey = Intrinsics.stringPlus("inlay>", key);
            // Every value becomes its toString text, whatever its type. A number 5 becomes "5",
            // and a nested object becomes its JSON text. JSONObject.get throws the checked
            // JSONException, which is why the method rethrows through sneakyThrow.
            String value = extra.get(key).toString();
            JsonElement valueElement = value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
            // A prefixed key equal to an existing member name replaces that member.
            result.add(prefixedKey, valueElement);
          }
        }
      }
      // The object is appended to a static queue that other code reads, not returned to the
      // caller.
      DeviceInfo.pending.add(result);
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged and unwrapped, including checked exceptions such
      // as JSONException.
      throw sneakyThrow(thrown);
    }
  }

  public final void setAdduce(String adduce) {
    this.adduce = adduce;
  }

  public final void setAdrenal(String adrenal) {
    this.adrenal = adrenal;
  }

  public final void setAlign(String align) {
    this.align = align;
  }

  public final void setBeau(String beau) {
    this.beau = beau;
  }

  public final void setBoxcar(String boxcar) {
    this.boxcar = boxcar;
  }

  public final void setBunk(String bunk) {
    this.bunk = bunk;
  }

  public final void setChao(String chao) {
    this.chao = chao;
  }

  public final void setChevy(Integer chevy) {
    this.chevy = chevy;
  }

  public final void setCranston(String cranston) {
    this.cranston = cranston;
  }

  public final void setDate(Long date) {
    this.date = date;
  }

  public final void setEleventh(String eleventh) {
    this.eleventh = eleventh;
  }

  public final void setEpstein(String epstein) {
    this.epstein = epstein;
  }

  public final void setFedora(String fedora) {
    this.fedora = fedora;
  }

  public final void setFloe(String floe) {
    this.floe = floe;
  }

  public final void setGate(Long gate) {
    this.gate = gate;
  }

  public final void setGloss(String gloss) {
    this.gloss = gloss;
  }

  public final void setHindi(String hindi) {
    this.hindi = hindi;
  }

  public final void setHoldover(Long holdover) {
    this.holdover = holdover;
  }

  public final void setHumdrum(String humdrum) {
    this.humdrum = humdrum;
  }

  public final void setJson(org.json.JSONObject json) {
    this.json = json;
  }

  public final void setKin(String kin) {
    this.kin = kin;
  }

  public final void setLath(String lath) {
    this.lath = lath;
  }

  public final void setLiggett(Long liggett) {
    this.liggett = liggett;
  }

  public final void setMap(String map) {
    this.map = map;
  }

  public final void setNebulae(String nebulae) {
    this.nebulae = nebulae;
  }

  public final void setNeo(Long neo) {
    this.neo = neo;
  }

  public final void setNeutron(String neutron) {
    this.neutron = neutron;
  }

  public final void setPassband(String passband) {
    this.passband = passband;
  }

  public final void setPinball(String pinball) {
    this.pinball = pinball;
  }

  public final void setPlanet(String planet) {
    this.planet = planet;
  }

  public final void setPrompt(String prompt) {
    this.prompt = prompt;
  }

  public final void setRampant(String rampant) {
    this.rampant = rampant;
  }

  public final void setRidicule(Long ridicule) {
    this.ridicule = ridicule;
  }

  public final void setSlide(Long slide) {
    this.slide = slide;
  }

  public final void setTalky(Long talky) {
    this.talky = talky;
  }

  public final void setTextual(String textual) {
    this.textual = textual;
  }

  public final void setTristan(String tristan) {
    this.tristan = tristan;
  }

  public final void setUbiquity(String ubiquity) {
    this.ubiquity = ubiquity;
  }

  public final void setXi(String xi) {
    this.xi = xi;
  }

  // Rethrows checked exceptions (such as from JSONObject.get) without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so no ClassCastException occurs and the throwable
    // leaves as is. The method never returns, and its RuntimeException return type only lets
    // callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
