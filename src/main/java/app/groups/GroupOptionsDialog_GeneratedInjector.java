package app.groups;

/** The fragment component's injector of GroupOptionsDialog (what Hilt generates for an entry-point fragment). */
public interface GroupOptionsDialog_GeneratedInjector {
  void injectGroupOptionsDialog(GroupOptionsDialog fragment);
}
