package feature.groups.members;

/** The fragment component's injector of GroupMembersFragment (what Hilt generates for an entry-point fragment). */
public interface GroupMembersFragment_GeneratedInjector {
  void injectGroupMembersFragment(GroupMembersFragment fragment);
}
