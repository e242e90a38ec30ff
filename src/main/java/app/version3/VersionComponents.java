package app.version3;

import android.content.Context;

import app.events5.ComponentBuilder;
import app.events5.ComponentContainer;
import app.events5.Dependency;

public class VersionComponents {

  /**
   * Creates a component builder that builds a {@link VersionInfoEntry} from a {@link
   * Describer} of the {@link Context} and a given versionModule.
   *
   * @param versionModule Name of the version module
   * @param describer Describer of the version
   * @return Component builder that builds a VersionInfoEntry
   */
  public static ComponentBuilder<?> versionComponent(
      String versionModule, VersionComponents.Describer<Context> describer) {
    // Context is declared a required dependency so the container can supply it, and createVersion
    // reads it back when the factory runs.
    return ComponentBuilder.builderFor(VersionInfoEntry.class)
        .add(Dependency.required(Context.class))
        .factory(container -> createVersion(versionModule, describer, container))
        .build();
  }

  /**
   * Creates a component builder that builds a {@link VersionInfoEntry} from a given versionModule
   * and a given version.
   *
   * @param libraryName Name of the libary
   * @param version Version of the library
   * @return Component builder
   */
  public static ComponentBuilder<?> staticComponent(String libraryName, String version) {
    // The entry is built once here, so every lookup returns the same name and version pair.
    return ComponentBuilder.ofInstance(
        VersionInfoEntry.of(libraryName, version), VersionInfoEntry.class);
  }

  /**
   * The raw Describer lets the Context fetched from the container be passed without generic
   * checks. The cast matches the Describer<Context> accepted by versionComponent.
   */
  private static VersionInfoEntry createVersion(
      String versionModule, VersionComponents.Describer describer, ComponentContainer container) {
    return VersionInfoEntry.of(
        versionModule, describer.describe((Context) container.get(Context.class)));
  }

  public interface Describer<T> {
    String describe(T input);
  }
}
