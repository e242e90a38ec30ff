/*
 * Produces a space-separated list of name/version pairs for reporting library versions. Entries
 * registered as VersionInfoEntry components are joined once in the constructor and kept in
 * infoString. Entries held by InfoSource are read and joined again on each getVersionInfo call, so
 * those can change after creation. component() registers this class with the component container
 * and declares a set dependency on VersionInfoEntry.
 */
package app.version3;

import java.util.Iterator;
import java.util.Set;

import app.events5.ComponentBuilder;
import app.events5.ComponentContainer;
import app.events5.Dependency;

/**
 * Builds a string with the versions of all registered libraries when requested.
 */
public class LibraryVersionRegistrar implements VersionInfo {
  private final String infoString;
  private final InfoSource infoSource;

  LibraryVersionRegistrar(Set<VersionInfoEntry> infos, InfoSource infoSource) {
    this.infoString = joinInfos(infos);
    this.infoSource = infoSource;
  }

  /**
   * Creates a component which gives a string with versions of all registered libraries when
   * requested.
   *
   * @return the component
   */
  public static ComponentBuilder<VersionInfo> component() {
    return ComponentBuilder.builder(VersionInfo.class)
        .add(Dependency.builderFor(VersionInfoEntry.class))
        .factory(container -> createInstance(container))
        .build();
  }

  private static VersionInfo createInstance(ComponentContainer container) {
    return new LibraryVersionRegistrar(
        container.setOf(VersionInfoEntry.class), InfoSource.getInstance());
  }

  /**
   * Example: entries a/1 and b/2 give "a/1 b/2"; an empty set gives an empty string, and the order
   * follows the set's iterator.
   */
  private static String joinInfos(Set<VersionInfoEntry> infos) {
    StringBuilder builder = new StringBuilder();
    Iterator<VersionInfoEntry> iterator = infos.iterator();
    while (iterator.hasNext()) {
      VersionInfoEntry info = iterator.next();
      builder.append(info.getName()).append('/').append(info.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  @Override
  public String getVersionInfo() {
    // The separator is skipped when InfoSource has no entries, so no trailing space is added.
    if (infoSource.getInfos().isEmpty()) {
      return infoString;
    }
    return infoString + ' ' + joinInfos(infoSource.getInfos());
  }
}
