package com.syvetor.basis.permission;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

public class MustCheckPermissionActivity extends DramaCheckPermissionActivity {
}
