package app.drawer;

import android.content.pm.PackageInfo;
import android.support.v4.media.b_2;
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
 * with objects built from oh and ju, so the names only fit the first.
 */
public final class AdSignalsComponent {
    public Object extra;
    public final Object root;
    public final Object drawerLayout;
    public final Object firstRow;
    public final Object secondRow;
    public final Object thirdRow;
    public final Object fourthRow;
    public final Object firstView;
    public final Object secondView;
    public final Object firstFrame;
    public final Object secondFrame;
    public final Object thirdFrame;
    public final Object fourthFrame;
    public final Object fifthFrame;
    public final Object firstIcon;
    public final Object secondIcon;
    public final Object thirdIcon;
    public final Object firstButton;
    public final Object secondButton;
    public final Object thirdButton;
    public final Object mediaItem;
    public final Object firstText;
    public final Object secondText;
    public final Object thirdText;
    public final Object fourthText;
    public final Object fifthText;
    public final Object sixthText;

    /**
     * Arguments are taken by position in this order, which differs from the field order; callers
     * must pass them exactly as listed.
     */
    public AdSignalsComponent(DrawerLayout root, View firstView, View secondView, LinearLayout firstRow, FrameLayout firstFrame, ImageView firstIcon, ImageView secondIcon, FrameLayout secondFrame, LinearLayout secondRow, FrameLayout thirdFrame, AppCompatImageButton firstButton, FrameLayout fourthFrame, b_2 mediaItem, DrawerLayout drawerLayout, AppCompatImageButton secondButton, LinearLayout thirdRow, LinearLayout layout, ImageView thirdIcon, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, AppCompatImageButton thirdButton, LinearLayout fourthRow, FrameLayout fifthFrame, TextView sixthText) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstRow = firstRow;
        this.firstFrame = firstFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.secondFrame = secondFrame;
        this.secondRow = secondRow;
        this.thirdFrame = thirdFrame;
        this.firstButton = firstButton;
        this.fourthFrame = fourthFrame;
        this.mediaItem = mediaItem;
        this.drawerLayout = drawerLayout;
        this.secondButton = secondButton;
        this.thirdRow = thirdRow;
        this.thirdIcon = thirdIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.thirdButton = thirdButton;
        this.fourthRow = fourthRow;
        this.fifthFrame = fifthFrame;
        this.sixthText = sixthText;
    }

    /**
     * Fields are set in dependency order, since later objects take earlier fields as arguments
     * (fourthRow needs secondRow and thirdRow). Reordering would read a field before it is set.
     */
    public AdSignalsComponent(oh parent, ju module) {
        this.drawerLayout = parent;
        this.root = module;
        this.firstRow = yJ.b(new Qs(parent.q, 14));
        this.secondRow = new su(module);
        this.thirdRow = new tu(module);
        // Kept local because only fourthRow and secondIcon use it.
        vu vuProvider = new vu(module);
        this.fourthRow = new di(DG.Q, parent.h, parent.e, Dv.g, (DJ) this.secondRow, (DJ) this.thirdRow, vuProvider, 6);
        this.firstView = new qu(module);
        this.secondView = new Y8(DG.H, parent.h, (DJ) this.firstView, Dv.g, 25);
        this.firstFrame = new di(DG.Q, (DJ) this.secondRow, parent.h, parent.N, parent.e, Dv.g, (DJ) this.firstView, 7);
        this.secondFrame = new Fe(DG.N, Dv.g, parent.h, 28);
        this.thirdFrame = new Fe(DG.O, Dv.g, (DJ) this.firstView, 29);
        this.fourthFrame = new pu(DG.P, parent.e, parent.h, 0);
        this.fifthFrame = new Qs(Dv.g, 8);
        this.firstIcon = new uu(module);
        this.secondIcon = new di(parent.N, (DJ) this.firstIcon, vuProvider, DG.R, Dv.g, (DJ) this.firstView, parent.e, 8);
        this.thirdIcon = new pi((DJ) this.firstView, DG.M, parent.N, parent.e, Dv.g, 12);
        this.firstButton = new Lh(4, module);
        this.secondButton = yJ.b(Tk.n);
        this.thirdButton = yJ.b(Tk.m);
        this.mediaItem = yJ.b(Tk.o);
        this.firstText = yJ.b(Tk.p);
        int unusedMapValue = BJ.b;
        // A LinkedHashMap keeps the four entries in insertion order: GMS_SIGNALS, BUILD_URL, HTTP,
        // PRE_PROCESS.
        LinkedHashMap map = Dv.I0(4);
        map.put(jw.GMS_SIGNALS, this.secondButton);
        map.put(jw.BUILD_URL, this.thirdButton);
        map.put(jw.HTTP, this.mediaItem);
        map.put(jw.PRE_PROCESS, this.firstText);
        // thirdText takes secondText, so all four map entries must be put before this line.
        this.secondText = new BJ(map);
        this.thirdText = yJ.b(new Y8((DJ) this.firstButton, parent.h, Dv.g, (DJ) this.secondText, 15));
        int unusedSetValue = FJ.c;
        List emptyList = Collections.emptyList();
        // Holds exactly one entry, thirdText; FJ gets an empty first list and this one-element
        // second list.
        List providers = new ArrayList<>(1);
        providers.add(this.thirdText);
        this.fourthText = new FJ((List) emptyList, providers);
        this.fifthText = new mw((DJ) this.fourthText);
        // End of the chain: sixthText depends on fifthText, which wraps fourthText, which holds
        // thirdText.
        this.sixthText = yJ.b(new pu(Dv.g, parent.e, (DJ) this.fifthText, 2));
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
