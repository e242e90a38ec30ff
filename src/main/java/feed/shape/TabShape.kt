package feed.shape

import j2.e_2
import j2.q_2

import u0.b_2
import u0.k_2
import u0.l_2
import u0.m_2

import v0.c1_2
import v0.o1_2
import v0.o_2
import v0.x0_2

import x.c_2

// Custom shape with a tab at the bottom
class TabShape(private val cornerRadius: Float) : o1_2 {
    override fun a(
        size: Long,
        layoutDirection: q_2,
        density: e_2
    ): x0_2 {
        val path = createTabPath(size, c_2.b(cornerRadius).a(size, density))
        return x0_2.a_2(path)
    }

    private fun createTabPath(size: Long, cornerRadius: Float): c1_2 {
        val path = o_2.a()
        path.k(
            k_2.b(
                m_2.c(l_2.f(size, 0f, l_2.i(size) - 8, 1, null)), // -8 for tabHeight
                b_2.a(cornerRadius, cornerRadius),
                b_2.a(cornerRadius, cornerRadius),
                b_2.a(cornerRadius, cornerRadius),
                b_2.a(cornerRadius, cornerRadius)
            )
        )
        // The tab is centred: the points are 10 left of centre and 8 up, then the centre at full
        // height, then 10 right and 8 up. For a 100 by 50 size, that gives 40,42 then 50,50 then
        // 60,42.
        path.a(l_2.k(size) / 2 - 10, l_2.i(size) - 8)
        path.c(l_2.k(size) / 2, l_2.i(size))
        path.c(l_2.k(size) / 2 + 10, l_2.i(size) - 8)
        path.close()
        return path
    }
}
