package app.drawer;

import android.content.pm.PackageInfo;
import binding.PanelBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.BJ;
import com.google.android.gms.internal.ads.DG;
import com.google.android.gms.internal.ads.DJ;
import com.google.android.gms.internal.ads.Dv;
import com.google.android.gms.internal.ads.FJ;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.Lh;
import com.google.android.gms.internal.ads.Ls;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Qs;
import com.google.android.gms.internal.ads.Tk;
import com.google.android.gms.internal.ads.Y8;
import com.google.android.gms.internal.ads.Ye;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.k8;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.pu;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.vu;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.yJ;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The two constructors fill these fields with unrelated things: the first with views, the second
 * with objects built from oh and ju. The first stores the main screen's views by role: root and
 * cs the drawer (ids cs), overlayView aa, viewHandle ab, lazyPrimary ads_banner_wrap, actionFrame
 * al1, resolver arrow, builder arrows, optionFrame as, contentPanel ax, decorator ay, signals bg,
 * fourthFrame bs, http the btn binding, buildUrl et, ads gl, button interf, preProcess
 * st_text, signalMap st_text_two, signalsHolder state_text, pipeline state_text_1, wrapper sts,
 * counter switch_btn, select ta, fifthFrame tb, finalizer timer.
 */
public final class AdSignalsComponent {
    public Object extra;
    public final Object root;
    public final Object cs;
    public final Object lazyPrimary;
    public final Object contentPanel;
    public final Object ads;
    public final Object select;
    public final Object overlayView;
    public final Object viewHandle;
    public final Object actionFrame;
    public final Object optionFrame;
    public final Object decorator;
    public final Object fourthFrame;
    public final Object fifthFrame;
    public final Object resolver;
    public final Object builder;
    public final Object button;
    public final Object signals;
    public final Object buildUrl;
    public final Object counter;
    public final Object http;
    public final Object preProcess;
    public final Object signalMap;
    public final Object signalsHolder;
    public final Object pipeline;
    public final Object wrapper;
    public final Object finalizer;

    /**
     * Arguments are taken by position in this order, which differs from the field order; callers
     * must pass them exactly as listed.
     */
    public AdSignalsComponent(DrawerLayout root, View firstView, View secondView, LinearLayout firstRow, FrameLayout firstFrame, ImageView firstIcon, ImageView secondIcon, FrameLayout secondFrame, LinearLayout secondRow, FrameLayout thirdFrame, AppCompatImageButton firstButton, FrameLayout fourthFrame, PanelBinding mediaItem, DrawerLayout drawerLayout, AppCompatImageButton secondButton, LinearLayout thirdRow, LinearLayout layout, ImageView thirdIcon, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, AppCompatImageButton thirdButton, LinearLayout fourthRow, FrameLayout fifthFrame, TextView sixthText) {
        this.root = root;
        this.overlayView = firstView;
        this.viewHandle = secondView;
        this.lazyPrimary = firstRow;
        this.actionFrame = firstFrame;
        this.resolver = firstIcon;
        this.builder = secondIcon;
        this.optionFrame = secondFrame;
        this.contentPanel = secondRow;
        this.decorator = thirdFrame;
        this.signals = firstButton;
        this.fourthFrame = fourthFrame;
        this.http = mediaItem;
        this.cs = drawerLayout;
        this.buildUrl = secondButton;
        this.ads = thirdRow;
        this.button = thirdIcon;
        this.preProcess = firstText;
        this.signalMap = secondText;
        this.signalsHolder = thirdText;
        this.pipeline = fourthText;
        this.wrapper = fifthText;
        this.counter = thirdButton;
        this.select = fourthRow;
        this.fifthFrame = fifthFrame;
        this.finalizer = sixthText;
    }

    /**
     * Fields are set in dependency order, since later objects take earlier fields as arguments
     * (select needs contentPanel and ads). Reordering would read a field before it is set.
     */
    public AdSignalsComponent(oh parent, ju module) {
        this.cs = parent;
        this.root = module;
        this.lazyPrimary = yJ.b(new Qs(parent.q, 14));
        this.contentPanel = new su(module);
        this.ads = new tu(module);
        // Kept local because only select and builder use it.
        vu vuProvider = new vu(module);
        this.select = new di(DG.Q, parent.h, parent.e, Dv.g, (DJ) this.contentPanel, (DJ) this.ads, vuProvider, 6);
        this.overlayView = new qu(module);
        this.viewHandle = new Y8(DG.H, parent.h, (DJ) this.overlayView, Dv.g, 25);
        this.actionFrame = new di(DG.Q, (DJ) this.contentPanel, parent.h, parent.N, parent.e, Dv.g, (DJ) this.overlayView, 7);
        this.optionFrame = new Fe(DG.N, Dv.g, parent.h, 28);
        this.decorator = new Fe(DG.O, Dv.g, (DJ) this.overlayView, 29);
        this.fourthFrame = new pu(DG.P, parent.e, parent.h, 0);
        this.fifthFrame = new Qs(Dv.g, 8);
        this.resolver = new uu(module);
        this.builder = new di(parent.N, (DJ) this.resolver, vuProvider, DG.R, Dv.g, (DJ) this.overlayView, parent.e, 8);
        this.button = new pi((DJ) this.overlayView, DG.M, parent.N, parent.e, Dv.g, 12);
        this.signals = new Lh(4, module);
        this.buildUrl = yJ.b(Tk.n);
        this.counter = yJ.b(Tk.m);
        this.http = yJ.b(Tk.o);
        this.preProcess = yJ.b(Tk.p);
        // A LinkedHashMap keeps the four entries in insertion order: GMS_SIGNALS, BUILD_URL, HTTP,
        // PRE_PROCESS.
        LinkedHashMap map = Dv.I0(4);
        map.put(jw.GMS_SIGNALS, this.buildUrl);
        map.put(jw.BUILD_URL, this.counter);
        map.put(jw.HTTP, this.http);
        map.put(jw.PRE_PROCESS, this.preProcess);
        // signalsHolder takes signalMap, so all four map entries must be put before this line.
        this.signalMap = new BJ(map);
        this.signalsHolder = yJ.b(new Y8((DJ) this.signals, parent.h, Dv.g, (DJ) this.signalMap, 15));
        // Holds exactly one entry, signalsHolder; FJ gets an empty first list and this one-element
        // second list.
        List providers = new ArrayList<>(1);
        providers.add(this.signalsHolder);
        this.pipeline = new FJ(Collections.emptyList(), providers);
        this.wrapper = new mw((DJ) this.pipeline);
        // End of the chain: finalizer depends on wrapper, which wraps pipeline, which holds
        // signalsHolder.
        this.finalizer = yJ.b(new pu(Dv.g, parent.e, (DJ) this.wrapper, 2));
    }

    /**
     * module.a picks the type of module.c: 0 means xd, any other value Md. Both switches test the
     * same tag, so value and packageInfo come from one object.
     */
    public final Ls createPackageSignal() {
        Ye holder = new Ye();
        lf executor = mf.a;
        Dv.c1(executor);
        ju module = (ju) this.root;
        String value;
        switch (module.a) {
            case 0:
                value = ((xd) module.c).d;
                break;
            default:
                value = ((Md) module.c).a.getString("ms");
                // A missing "ms" entry becomes an empty string, so on this branch Ls never
                // receives null for value.
                if (value == null) {
                    value = "";
                }
                break;
        }
        PackageInfo packageInfo;
        switch (module.a) {
            case 0:
                packageInfo = ((xd) module.c).c;
                break;
            default:
                packageInfo = ((Md) module.c).E;
                break;
        }
        // Runs only after value and packageInfo have been read; keep it after both switches.
        module.a();
        return new Ls(holder, executor, value, packageInfo);
    }

    /**
     * Same tag rule as createPackageSignal: 0 reads items from xd, any other value from Md.
     */
    public final Ft createListSignal() {
        k8 component = new k8(3);
        lf executor = mf.a;
        Dv.c1(executor);
        ju module = (ju) this.root;
        List items;
        switch (module.a) {
            case 0:
                items = ((xd) module.c).F;
                break;
            default:
                items = ((Md) module.c).D;
                break;
        }
        Dv.c1(items);
        return new Ft(component, executor, items, 7);
    }
}
