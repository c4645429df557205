package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** StartupRegistry: discovery, depth-first order, the cache, cycles. */
@RunWith(RobolectricTestRunner.class)
public class StartupRegistryTest {
    static final List<String> created = new ArrayList<>();

    abstract static class Recording implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static final class Base extends Recording {
    }

    public static final class Top extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Base.class);
        }
    }

    public static final class Ping extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Pong.class);
        }
    }

    public static final class Pong extends Recording {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Ping.class);
        }
    }

    @Test
    public void discoversMarkedEntriesAndBuildsDependenciesFirstOnce() {
        created.clear();
        StartupRegistry registry = new StartupRegistry(RuntimeEnvironment.getApplication());
        Bundle metaData = new Bundle();
        metaData.putString(Top.class.getName(), "androidx.startup");
        metaData.putString(Ping.class.getName(), "something else");

        registry.discoverComponents(metaData);

        assertEquals(List.of("Base", "Top"), created);
        assertEquals("Top", registry.initialize(Top.class, new HashSet()));
        assertEquals(2, created.size());
    }

    @Test
    public void aRootBuiltAsAnotherRootsDependencyIsNoCycle() {
        // discoverComponents passes one in-progress set to every root it finds.
        HashSet inProgress = new HashSet();
        StartupRegistry registry = new StartupRegistry(RuntimeEnvironment.getApplication());
        registry.initialize(Top.class, inProgress);
        assertEquals("Base", registry.initialize(Base.class, inProgress));
    }

    @Test
    public void cycleFailsWrapped() {
        StartupRegistry registry = new StartupRegistry(RuntimeEnvironment.getApplication());
        try {
            registry.initialize(Ping.class, new HashSet());
            fail("cycle");
        } catch (StartupException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause.getMessage().endsWith("Cycle detected."));
        }
    }
}
